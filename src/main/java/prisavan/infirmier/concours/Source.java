/*
 * Builds the same ten exam titles, in the same order as ListExam.setItem, but pairs each title
 * with a full https address instead of a bare file name.
 */
package prisavan.infirmier.concours;

import java.util.ArrayList;

public class Source {

    /**
     * Allocates a new list on every call, so a caller can change the result without affecting
     * later calls.
     */
    public ArrayList<Item> getItem(){
        ArrayList<Item> item = new ArrayList<Item>() ;
        item.add(new Item("سنة 2007 تحليل نص","https://exams.example/infirmier/text2007.pdf"));
        item.add(new Item("سنة 2008 تحليل نص","https://exams.example/infirmier/exam2008.pdf"));
        item.add(new Item("سنة 2009 تحليل نص","https://exams.example/infirmier/exam2009.pdf"));
        item.add(new Item("سنة 2010 تحليل نص","https://exams.example/infirmier/exam2010.pdf"));
        item.add(new Item("سنة 2011 تحليل نص","https://exams.example/infirmier/exam2011.pdf"));
        item.add(new Item("سنة 2012 تحليل نص","https://exams.example/infirmier/exam2012.pdf"));
        item.add(new Item("سنة 2013 تحليل نص","https://exams.example/infirmier/exam2013.pdf"));
        item.add(new Item("سنة 2013 svt","https://exams.example/infirmier/exam2013svt.pdf"));
        item.add(new Item("سنة 2014 تحليل نص","https://exams.example/infirmier/text2014.pdf"));
        item.add(new Item("اسئلة الامتحان الشفوي","https://exams.example/infirmier/exam2014xafawi.pdf"));

        return item ;
    }

}
