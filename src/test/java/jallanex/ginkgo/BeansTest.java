/*
 * Runs tag documents through the read and error helpers of InterpreterTest to check the bean tags.
 * It covers object building an instance by constructor or by a factory method from the context,
 * methoddesc and setpropertydesc calls made in order, beanfactory as a singleton or prototype
 * proxy, and getfieldvalue reading a static field. The failing cases fix the exact messages
 * callers see.
 */
package jallanex.ginkgo;

import static jallanex.ginkgo.InterpreterTest.error;
import static jallanex.ginkgo.InterpreterTest.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import jallanex.core.beans.dynamic.ArgumentDesc;
import jallanex.core.beans.dynamic.ArgumentsDesc;
import jallanex.core.beans.dynamic.FactoryMethodDesc;
import jallanex.core.lang.ObjectCreationProxy;

public class BeansTest {

    @Test
    public void objectRunsItsCallsAndPropertySetsInOrder() throws Exception {
        // The StringBuilder starts empty: append a gives a, insert b at 0 gives ba, and setLength
        // 1 cuts it to b, which shows the calls run in document order; integer supplies the
        // Integer that fits the int parameters.
        assertEquals("b", read("<object clazz=\"java.lang.StringBuilder\">"
            + "<methoddesc name=\"append\"><argumentdesc>a</argumentdesc></methoddesc>"
            + "<methoddesc name=\"insert\"><argumentdesc><integer>0</integer></argumentdesc><argumentdesc>b</argumentdesc></methoddesc>"
            + "<setpropertydesc name=\"length\"><integer>1</integer></setpropertydesc></object>").toString());
        // A methoddesc without a name attribute is rejected with exactly this message.
        assertEquals("name is blank.null", error("<methoddesc/>").getMessage());
        // An unknown method is reported through the cause, whose no such method message names the
        // method and the class.
        assertTrue(error("<object clazz=\"java.lang.StringBuilder\"><methoddesc name=\"nosuch\"/></object>")
            .getCause().getMessage().contains("nosuch, class java.lang.StringBuilder"));
    }

    @Test
    public void objectIsCreatedByAFactoryMethodFromTheContext() throws Exception {
        DocumentContext context = new DocumentContext();
        // The FactoryMethodDesc reaches object through getattr, so Integer.valueOf of 5 builds the
        // instance instead of a constructor.
        context.setAttribute("factory", new FactoryMethodDesc("valueOf",
            new ArgumentsDesc(new ArgumentDesc[] {new ArgumentDesc(String.class, "5")})));
        assertEquals(5, read("<object clazz=\"java.lang.Integer\"><getattr key=\"factory\"/></object>", context));
        try {
            // A second factory for one object is rejected, and the message names the method
            // through MethodDesc.toString.
            read("<object clazz=\"java.lang.Integer\"><getattr key=\"factory\"/><getattr key=\"factory\"/></object>", context);
            fail("a second factory method");
        } catch (GinkgoException e) {
            assertEquals("FactoryMethodDesc except for one is illegal. valueOf", e.getMessage());
        }
    }

    @Test
    public void beanFactoriesGiveOneOrNewInstancesAndStandForThemAsArguments() throws Exception {
        // beanfactory is a singleton unless instance=prototype; list collects the factory objects
        // themselves, not their instances.
        List factories = (List) read("<list><beanfactory clazz=\"java.lang.StringBuilder\"/>"
            + "<beanfactory clazz=\"java.lang.StringBuilder\" instance=\"prototype\"/></list>");
        ObjectCreationProxy singleton = (ObjectCreationProxy) factories.get(0);
        ObjectCreationProxy prototype = (ObjectCreationProxy) factories.get(1);
        // The singleton gives the same object on every call, and the prototype a new one each
        // time.
        assertSame(singleton.getInstance(), singleton.getInstance());
        assertNotSame(prototype.getInstance(), prototype.getInstance());
        // A prototype beanfactory used as an argument is resolved just before add runs, so the
        // list holds a StringBuilder rather than the factory.
        List list = (List) read("<object clazz=\"java.util.ArrayList\"><methoddesc name=\"add\"><argumentdesc>"
            + "<beanfactory clazz=\"java.lang.StringBuilder\" instance=\"prototype\"/></argumentdesc></methoddesc></object>");
        assertTrue(list.get(0) instanceof StringBuilder);
        // An unknown instance kind fails, with its value in the message.
        assertEquals("instance type is illegal. other", error("<beanfactory instance=\"other\"/>").getMessage());
    }

    @Test
    public void getFieldValueReadsAPublicStaticField() throws Exception {
        // MAX_VALUE is public and static, so its value comes back boxed as an Integer.
        assertEquals(Integer.MAX_VALUE, read("<getfieldvalue clazz=\"java.lang.Integer\" name=\"MAX_VALUE\"/>"));
        // A field that does not exist fails the read with exactly this message.
        assertEquals("field access error.", error("<getfieldvalue clazz=\"java.lang.Integer\" name=\"NOPE\"/>").getMessage());
    }
}
