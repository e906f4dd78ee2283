/*
 * Immutable-in-practice pair holding an entry's display title and its file reference.
 */
package prisavan.infirmier.concours;

public class Item {

    String url , name ;
    Item(String name ,String url){

        this.name = name ;
        this.url = url ;
    }
}
