/*
 * Feeds XML strings to Interpreter.read through an in-memory UTF-8 stream and checks three things:
 * the value built for the root element, the DocumentContext attributes left after reading, and the
 * GinkgoException message or cause for bad input. Every case goes through the two read helpers and
 * the error helper. Tests that need preset values fill a DocumentContext first, refer to them from
 * the XML as ${name}, and inspect the same context afterwards.
 */
package jallanex.ginkgo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.junit.Test;

public class InterpreterTest {

    /**
     * The caller's context is passed straight through, so attributes set before the read are
     * visible to ${...} expressions and those set during it can be checked after.
     */
    static Object read(String xml, DocumentContext context) throws Exception {
        return Interpreter.read(new ByteArrayInputStream(xml.getBytes("UTF-8")), context);
    }

    /**
     * A fresh context means no preset attributes, and whatever the document sets is discarded with
     * it.
     */
    static Object read(String xml) throws Exception {
        return read(xml, new DocumentContext());
    }

    /** The GinkgoException that reading xml throws. */
    static GinkgoException error(String xml) throws Exception {
        // Only GinkgoException is caught, so any other exception fails the test as is; a read that
        // returns normally reaches the AssertionError, which lets callers use getMessage or
        // getCause without null checks.
        try {
            read(xml);
        } catch (GinkgoException e) {
            return e;
        }
        throw new AssertionError("no GinkgoException: " + xml);
    }

    @Test
    public void readsRootValueAndLeavesAttributesInTheContext() throws Exception {
        DocumentContext context = new DocumentContext();
        // setattr adds null to the list and stores its child value under k in the context, which
        // outlives the read.
        Object value = read("<list><integer>1</integer><setattr key=\"k\"><string>v</string></setattr></list>", context);
        assertEquals(Arrays.asList(new Object[] {1, null}), value);
        assertEquals("v", context.getAttribute("k"));
    }

    @Test
    public void rejectsUnknownElementsMalformedXmlAndMisfitContent() throws Exception {
        // Unknown element names are reported by name, and an unclosed document surfaces as a
        // GinkgoException wrapping the SAXException.
        assertTrue(error("<list><nosuch/></list>").getMessage().contains("nosuch"));
        assertTrue(error("<list>").getCause() instanceof org.xml.sax.SAXException);
        // An unknown attribute fails for lack of a setter, a map rejects a non-entry child, and
        // unparsable number text keeps NumberFormatException as the cause.
        assertTrue(error("<integer foo=\"1\">1</integer>").getMessage().startsWith("no setter"));
        assertTrue(error("<map><integer>1</integer></map>").getMessage().startsWith("no addElementTransferValue"));
        assertTrue(error("<integer>x</integer>").getCause() instanceof NumberFormatException);
    }

    @Test
    public void typedValuesFromText() throws Exception {
        // integer trims " 3 " to 3, while string joins its text and child values in order and
        // keeps the leading space, giving " a1b".
        List values = (List) read("<list><boolean>true</boolean><byte>1</byte><character>c</character>"
            + "<class>java.lang.String</class><double>1.5</double><float>2.5</float><integer> 3 </integer>"
            + "<long>4</long><short>5</short><bigdecimal>6.7</bigdecimal><biginteger>8</biginteger>"
            + "<uri>http://x/y</uri><string> a<integer>1</integer>b</string><regex>a+</regex></list>");
        // Only the first 13 values are compared with equals; the Pattern is checked by its source
        // because Pattern does not define value equality.
        assertEquals(Arrays.asList(new Object[] {Boolean.TRUE, (byte) 1, 'c', String.class, 1.5, 2.5f, 3, 4L,
            (short) 5, new BigDecimal("6.7"), new BigInteger("8"), URI.create("http://x/y"), " a1b"}),
            values.subList(0, 13));
        assertEquals("a+", ((Pattern) values.get(13)).pattern());
        // An empty uri element fails instead of yielding null.
        assertEquals("URI is null.", error("<uri/>").getMessage());
    }

    @Test
    public void dateTimeFromDefaultFormsAndAGivenFormat() throws Exception {
        // The expected Dates are parsed in the JVM default time zone, so the interpreter's results
        // must match that zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A date alone gives midnight, space- and T-separated times give the same instant, and a
        // format attribute replaces the default forms.
        assertEquals(Arrays.asList(format.parse("2024-02-29 00:00:00"), format.parse("2024-02-29 10:20:30"),
            format.parse("2024-02-29 10:20:30"), format.parse("2024-02-29 00:00:00")),
            read("<list><datetime>2024-02-29</datetime><datetime>2024-02-29 10:20:30</datetime>"
                + "<datetime>2024-02-29T10:20:30</datetime><datetime format=\"dd/MM/yyyy\">29/02/2024</datetime></list>"));
        assertTrue(error("<datetime> </datetime>").getMessage().startsWith("text is blank."));
        // A day that exists only in leap years is rejected for a non-leap year, so parsing is not
        // lenient; trailing text is rejected too, so the whole text must match.
        assertTrue(error("<datetime>2023-02-29</datetime>").getMessage().startsWith("illegal Date format."));
        assertTrue(error("<datetime>2024-02-29x</datetime>").getMessage().startsWith("illegal Date format."));
    }

    @Test
    public void propertiesMergeChildrenOverTheFileAtPath() throws Exception {
        File file = File.createTempFile("ginkgo", ".properties");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("a=1\nb=2\n");
        writer.close();
        // Children override the file: b goes from 2 to 3, c is added and a is kept.
        Properties expected = new Properties();
        expected.put("a", "1");
        expected.put("b", "3");
        expected.put("c", "4");
        assertEquals(expected, read("<properties path=\"" + file.getPath() + "\">"
            + "<property name=\"b\">3</property><property name=\"c\">4</property></properties>"));
        // Both messages end with a space.
        assertEquals("name is blank. ", error("<property>x</property>").getMessage());
        assertEquals("text is blank. ", error("<property name=\"a\"> </property>").getMessage());
    }

    @Test
    public void collectionsOfTheChildrenValues() throws Exception {
        DocumentContext context = new DocumentContext();
        // These presets are read by the keyref and valueref expressions below.
        context.setAttribute("key", "k2");
        context.setAttribute("value", 2);
        // The array type is the JVM name of String[], the set collapses the duplicate 1, and each
        // singletonmap becomes one map entry, taken from its two children or from the refs.
        List values = (List) read("<list><array type=\"[Ljava.lang.String;\"><string>a</string><string>b</string></array>"
            + "<list><integer>1</integer><integer>2</integer></list><set><integer>1</integer><integer>1</integer></set>"
            + "<map><singletonmap><string>k1</string><integer>1</integer></singletonmap>"
            + "<singletonmap keyref=\"${key}\" valueref=\"${value}\"/></map></list>", context);
        assertArrayEquals(new String[] {"a", "b"}, (Object[]) values.get(0));
        assertEquals(Arrays.asList(new Integer[] {1, 2}), values.get(1));
        assertEquals(Collections.singleton(1), values.get(2));
        Map map = (Map) values.get(3);
        // Compared through toString, so the check also depends on the map listing k1 before k2.
        assertEquals("{k1=1, k2=2}", map.toString());
        // The list built for list is expected to be unmodifiable.
        try {
            ((List) values.get(1)).add(3);
            fail("modifiable list");
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals("no Array class. class java.lang.String", error("<array type=\"java.lang.String\"/>").getMessage());
        // An element that does not fit the array's component type is reported with that type and
        // the element.
        assertEquals("Illegal Array element type. class [I, a",
            error("<array type=\"[I\"><string>a</string></array>").getMessage());
        // singletonmap needs exactly two children, key then value.
        assertEquals("entry size is two.",
            error("<singletonmap><integer>1</integer><integer>2</integer><integer>3</integer></singletonmap>").getMessage());
    }

    @Test
    public void documentAttributesAreSetReadAndRemoved() throws Exception {
        DocumentContext context = new DocumentContext();
        context.setAttribute("old", "o");
        // The setattr:value child supplies the value in place of a direct child; setattr and
        // removeattr add null, and getattr after removal gives null.
        assertEquals(Arrays.asList(new Object[] {null, "x", "o", null}), read("<list>"
            + "<setattr key=\"a\"><setattr:value><string>x</string></setattr:value></setattr>"
            + "<getattr key=\"a\"/><removeattr key=\"old\"/><getattr key=\"old\"/></list>", context));
        assertEquals("x", context.getAttribute("a"));
        assertTrue(error("<getattr key=\" \"/>").getMessage().startsWith("key is blank."));
        // setattr with no value at all fails rather than storing null.
        assertEquals("attribute value is empty.", error("<setattr key=\"a\"/>").getMessage());
    }

    @Test
    public void ifThenReadsTheBodyOnlyWhenTheTestIsTrue() throws Exception {
        DocumentContext context = new DocumentContext();
        // Both a Boolean and the string "false" are accepted as tests; a false ifthen adds nothing
        // to the list, not even null.
        context.setAttribute("yes", Boolean.TRUE);
        context.setAttribute("no", "false");
        assertEquals(Arrays.asList(new Integer[] {1}), read("<list>"
            + "<ifthen test=\"${yes}\"><ifthen:body><integer>1</integer></ifthen:body></ifthen>"
            + "<ifthen test=\"${no}\"><ifthen:body><integer>2</integer></ifthen:body></ifthen></list>", context));
    }

    @Test
    public void forEachReadsTheBodyOncePerItemWithItsVariables() throws Exception {
        DocumentContext context = new DocumentContext();
        context.setAttribute("numbers", new int[] {5, 6, 7, 8});
        context.setAttribute("map", Collections.singletonMap("k", "v"));
        // With begin 1 and end 3 only positions 1 and 2 are visited, giving items 6 and 7; index
        // is the position in items and count starts at 0. An unset items attribute gives no
        // passes, and a map is walked by entries named by itemVar.
        assertEquals(Arrays.asList(new String[] {"6,1,0", "7,2,1", "k=v"}), read("<list>"
            + "<foreach items=\"${numbers}\" begin=\"1\" end=\"3\"><foreach:body><string><getattr key=\"item\"/>,"
            + "<getattr key=\"index\"/>,<getattr key=\"count\"/></string></foreach:body></foreach>"
            + "<foreach items=\"${none}\"><foreach:body><string>never</string></foreach:body></foreach>"
            + "<foreach items=\"${map}\" itemVar=\"entry\"><foreach:body><string><getattr key=\"entry\"/></string>"
            + "</foreach:body></foreach></list>", context));
        // The loop variable is removed once the loop ends.
        assertNull(context.getAttribute("item"));
        assertEquals("begin is negative number.-1", error("<foreach begin=\"-1\"/>").getMessage());
        assertEquals("itemVar is empty.", error("<foreach itemVar=\"\"/>").getMessage());
    }

    @Test
    public void containersDoTheirContentsWorkAndCommentsAreNotRead() throws Exception {
        DocumentContext context = new DocumentContext();
        // Containers add no value to the list yet run their nested setattr elements; comment
        // children are never read, so even the unknown nosuch raises no error.
        assertEquals(Collections.EMPTY_LIST, read("<list>"
            + "<documentcontain><setattr key=\"a\"><string>x</string></setattr><integer>1</integer></documentcontain>"
            + "<classcontain type=\"java.lang.String\"><publiccontain><ownercontain>"
            + "<setattr key=\"b\"><string>y</string></setattr></ownercontain></publiccontain></classcontain>"
            + "<comment><setattr key=\"c\"><string>z</string></setattr><nosuch/></comment></list>", context));
        assertEquals("x", context.getAttribute("a"));
        assertEquals("y", context.getAttribute("b"));
        assertNull(context.getAttribute("c"));
    }
}
