# Run by the build with every AAR: unpacks them and makes R and target/res.apk with aapt.
set -e
mkdir -p target/aar target/gen target/classes
n=0
for aar; do
  d=target/aar/$((n++)); unzip -qo "$aar" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res+=" -S $d/res"
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $res \
  --extra-packages ${pkgs#:} -J target/gen -F target/res.apk
javac -nowarn -d target/classes $(find target/gen -name '*.java')
