/*
 * Turns an XML document into tag objects and runs them in a single pass. read parses the document
 * with the DOM parser; element maps each element name through tags.properties to a tag class and
 * creates the tag. It then feeds the tag its attributes through setters and its text and child
 * values through text and transfer, calls end, and passes the tag's value up to the enclosing tag.
 * Logic tags instead repeat their body against the enclosing tag. All tags of one read share one
 * TagContext over the caller's DocumentContext, and every failure surfaces as a GinkgoException.
 */
package jallanex.ginkgo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import jallanex.core.lang.Eval;
import jallanex.core.lang.Predicate;
import jallanex.ginkgo.tags.AbstractTag;
import jallanex.ginkgo.tags.CommentTag;
import jallanex.ginkgo.type.EvaluationValue;
import jallanex.ginkgo.type.ExpressionValue;
import jallanex.ginkgo.type.IterateValue;
import jallanex.ginkgo.type.ReferenceValue;

/**
 * Reads a document element by element into the tags that tags.properties names, and gives back
 * the root element's value. Attributes go to the tag's setters, text to setTextTransferValue and
 * the values of child elements to addElementTransferValue.
 */
public class Interpreter {

    /** element name to tag class name. */
    private static final Properties TAGS = new Properties();

    static {
        // Loaded once, when the class initialises; if tags.properties cannot be read, the class
        // fails to initialise instead of failing on each read.
        try {
            // The name is relative to the package of Interpreter, so the file has to sit beside
            // the class as jallanex/ginkgo/tags.properties.
            final InputStream in = Interpreter.class.getResourceAsStream("tags.properties");
            try {
                TAGS.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Each read makes a new Interpreter and so a new TagContext, and every tag of that read is
     * given this same instance.
     */
    private final TagContext tagContext;

    private Interpreter(final DocumentContext documentContext) {
        this.tagContext = new TagContext(documentContext);
    }

    /**
     * The stream is closed even when parsing or a tag fails; only an IOException becomes a
     * document read error, while a GinkgoException passes through unchanged.
     */
    public static Object read(final File file, final DocumentContext documentContext) {
        try {
            final InputStream in = new FileInputStream(file);
            try {
                return read(in, documentContext);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new GinkgoException("document read error. " + file, e);
        }
    }

    public static Object read(final InputStream in, final DocumentContext documentContext) {
        final Element root;
        try {
            // A default factory: node names come back as written, prefix and colon included, which
            // content and child then compare as plain strings.
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new GinkgoException("document parse error.", e);
        }
        // The root has no owner, so its value is returned instead of transferred; a root tag that
        // is not a ValueNode makes read return null.
        final AbstractTag tag = new Interpreter(documentContext).element(root, null);
        return (tag instanceof ValueNode) ? ((ValueNode) tag).getNodeValue() : null;
    }

    /**
     * Reads an element into a new tag, and hands its value to owner. A logic tag reads its body
     * as often as it says, and the body's values go to owner.
     */
    private AbstractTag element(final Element element, final AbstractTag owner) {
        // The lookup uses the exact element name, so case and any prefix must match the key in
        // tags.properties.
        final String className = TAGS.getProperty(element.getNodeName());
        if (className == null) {
            throw new GinkgoException("unknown element. " + element.getNodeName());
        }
        final AbstractTag tag;
        try {
            // Every element gets a fresh tag through its no-argument constructor; tags are not
            // reused between elements or between reads.
            tag = (AbstractTag) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new GinkgoException("tag create error. " + className, e);
        }
        // The context is set before any attribute, so setters can already reach the document
        // attributes.
        tag.setTagContext(tagContext);
        final NamedNodeMap attributes = element.getAttributes();
        // Attributes come in NamedNodeMap order, which need not be document order, so a setter
        // must not rely on another attribute having been set first.
        for (int i = 0; i < attributes.getLength(); i++) {
            attribute(tag, attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }

        // A logic tag gets no end call and hands no value of its own to owner; the tags in its
        // body get owner as their owner, so their values go straight to the tag that encloses the
        // logic tag.
        if (tag instanceof EvaluationTag) {
            final EvaluationTag logic = (EvaluationTag) tag;
            // Only the first direct child named after the tag plus :body is the body, so an
            // element named x uses x:body; the logic element's other content is not read.
            final Node body = child(element, element.getNodeName() + ":body");
            // doInitBody runs once, after all attributes are set, and anything but 0 skips the
            // body. doEvalBody is called after each pass even when there is no body, and each pass
            // creates new tags for the body's elements.
            if (logic.doInitBody() == 0) {
                do {
                    if (body != null) {
                        // With a null owner, which happens when the logic tag is the root, body
                        // text is dropped and the body's tags run only for their own work.
                        content(body, owner);
                    }
                } while (logic.doEvalBody() == 2);
            }
            return tag;
        }

        // A CommentTag skips its content, so nothing inside it is created or run, but it still
        // gets end, and if it is a ValueNode its value still goes up.
        if (!(tag instanceof CommentTag)) {
            content(element, tag);
        }
        // end runs after all content is in, so a tag can derive its value from the collected text
        // and children before getNodeValue is read.
        tag.end();
        // The value is read only for tags that have an owner, and a null value is transferred as
        // well.
        if (owner != null && tag instanceof ValueNode) {
            transfer(owner, ((ValueNode) tag).getNodeValue());
        }
        return tag;
    }

    /**
     * Reads the text and child elements of node into tag (null: only their work is done). A child
     * named after node, a colon and a word wraps content that counts as node's own.
     */
    private void content(final Node node, final AbstractTag tag) {
        // Children are handled in document order, so text and child values reach the tag in that
        // order.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // Blank text, such as indentation between elements, is dropped; other text is
                // passed untrimmed, and convert trims it unless the setter takes a String or an
                // Object.
                if (tag != null && !Eval.isBlank(child.getNodeValue())) {
                    text(tag, child.getNodeValue());
                }
            } else if (child.getNodeType() == Node.ELEMENT_NODE) {
                // For a node named x, a child x:y is read as if its children belonged to x; since
                // the test uses the full name, x:y:z inside x:y counts as a wrapper too.
                if (child.getNodeName().startsWith(node.getNodeName() + ":")) {
                    content(child, tag);
                } else {
                    element((Element) child, tag);
                }
            }
        }
    }

    /**
     * Returns the first direct child element with exactly that name, or null; deeper descendants
     * are not searched.
     */
    private static Node child(final Node node, final String name) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    /** The attribute x goes to the one-argument setter setX, whatever its case and visibility. */
    private void attribute(final AbstractTag tag, final String name, final String value) {
        // Walks from the tag's class up through each superclass with getDeclaredMethods, so
        // private and protected setters count and a subclass's setter is found before an inherited
        // one; setName in AbstractTag catches the name attribute.
        for (Class c = tag.getClass(); c != null; c = c.getSuperclass()) {
            final Method[] methods = c.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                // Case is ignored, so both clazz and CLAZZ call setClazz; among overloads of one
                // class the first one listed wins, and getDeclaredMethods has no fixed order.
                if (methods[i].getName().equalsIgnoreCase("set" + name) && methods[i].getParameterTypes().length == 1) {
                    // Needed for private setters and non-public tag classes, which would otherwise
                    // make invoke throw an IllegalAccessException.
                    methods[i].setAccessible(true);
                    invoke(tag, methods[i], convert(value, methods[i].getParameterTypes()[0]));
                    return;
                }
            }
        }
        // An attribute without a setter fails the read instead of being ignored, so a misspelt
        // attribute is caught.
        throw new GinkgoException("no setter of the attribute. " + tag.getClass().getName() + ", " + name);
    }

    /** A tag without setTextTransferValue takes no text. */
    private void text(final AbstractTag tag, final String text) {
        // Unlike attribute, this looks only at public methods, inherited ones included, and needs
        // the exact name.
        final Method[] methods = tag.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            // Only the first one-argument match is used, and with overloads that depends on
            // getMethods order, which is not fixed.
            if (methods[i].getName().equals("setTextTransferValue") && methods[i].getParameterTypes().length == 1) {
                invoke(tag, methods[i], convert(text, methods[i].getParameterTypes()[0]));
                return;
            }
        }
    }

    /**
     * Hands a child's value to the most specific addElementTransferValue that takes it. A tag that
     * declares none takes no value.
     */
    private void transfer(final AbstractTag tag, final Object value) {
        Method found = null;
        boolean declared = false;
        // Like text, this considers only public methods.
        final Method[] methods = tag.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals("addElementTransferValue") && methods[i].getParameterTypes().length == 1) {
                declared = true;
                final Class type = methods[i].getParameterTypes()[0];
                // A null value fits any overload, but a primitive parameter never fits because
                // isInstance on a primitive class is always false. A later fit replaces the
                // current pick when its type is a subtype of the pick's type, so for an Integer
                // with overloads taking Object and Number, Number wins in either order.
                if ((value == null || type.isInstance(value))
                        && (found == null || found.getParameterTypes()[0].isAssignableFrom(type))) {
                    found = methods[i];
                }
            }
        }
        // A tag with no addElementTransferValue drops child values silently; a tag that declares
        // some, none of which fits, fails the read.
        if (found != null) {
            invoke(tag, found, value);
        } else if (declared) {
            throw new GinkgoException("no addElementTransferValue takes the value. " + tag.getClass().getName() + ", " + value);
        }
    }

    /**
     * A GinkgoException thrown inside a tag method is rethrown unchanged, keeping its own message;
     * any other failure is wrapped with the method named in the message.
     */
    private static void invoke(final AbstractTag tag, final Method method, final Object value) {
        try {
            method.invoke(tag, new Object[] {value});
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof GinkgoException) {
                throw (GinkgoException) e.getCause();
            }
            throw new GinkgoException("tag call error. " + method, e.getCause());
        } catch (IllegalAccessException e) {
            throw new GinkgoException("tag call error. " + method, e);
        }
    }

    /** Converts text to a parameter type. Text for any type but String and Object is trimmed. */
    private Object convert(final String text, Class type) {
        // String and Object parameters get the raw text, spaces included; every other type gets it
        // trimmed.
        if (type == String.class || type == Object.class) {
            return text;
        }
        final String value = text.trim();
        try {
            // The value types receive the trimmed text and whatever it resolves to right now; only
            // EvaluationValue postpones the lookup.
            if (type == ExpressionValue.class) {
                return new ExpressionValue(value, resolve(value));
            } else if (type == ReferenceValue.class) {
                return new ReferenceValue(value, resolve(value));
            } else if (type == IterateValue.class) {
                // IterateValue keeps only the resolved object, so ${names} in Example hands over
                // the names array itself.
                return new IterateValue(resolve(value));
            } else if (type == EvaluationValue.class) {
                // looked up again each time it is evaluated
                return new EvaluationValue(new Predicate() {
                    public boolean evaluate(final Object object) {
                        final Object result = resolve(value);
                        return Boolean.TRUE.equals(result) || "true".equals(result);
                    }
                });
            } else if (type == Class.class) {
                // Class.forName uses the class loader of Interpreter and initialises the named
                // class.
                return Class.forName(value);
            } else if (type == Pattern.class) {
                return Pattern.compile(value);
            } else if (type == Properties.class) {
                final Properties properties = new Properties();
                // The text is a file path, resolved against the working directory when it is
                // relative, and the file is closed even when load fails.
                final InputStream in = new FileInputStream(value);
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
                return properties;
            }
            // From here on an int setter is treated as Integer, so the valueOf lookup below finds
            // Integer.valueOf.
            if (type.isPrimitive()) {
                // an element of a primitive array comes back boxed, as the wrapper
                type = Array.get(Array.newInstance(type, 1), 0).getClass();
            }
            // Character has no valueOf(String), so it is built from the one character: x works,
            // while xy and empty text fail.
            if (type == Character.class) {
                if (value.length() != 1) {
                    throw new IllegalArgumentException("not one character.");
                }
                return Character.valueOf(value.charAt(0));
            }
            try {
                // Attribute 42 for an int setter gives Integer.valueOf of 42; a type without a
                // static valueOf(String) falls back to a public String constructor, and a type
                // with neither fails as an illegal value.
                return type.getMethod("valueOf", new Class[] {String.class}).invoke(null, new Object[] {value});
            } catch (NoSuchMethodException e) {
                return type.getConstructor(new Class[] {String.class}).newInstance(new Object[] {value});
            }
        } catch (InvocationTargetException e) {
            throw new GinkgoException("illegal value. " + type.getName() + ", " + value, e.getCause());
        } catch (Exception e) {
            throw new GinkgoException("illegal value. " + type.getName() + ", " + value, e);
        }
    }

    /** ${name} stands for the document attribute name, any other text for itself. */
    private Object resolve(final String text) {
        // Only a whole value in ${...} is looked up, by the text between the braces: ${names}
        // reads attribute names, an unknown name gives null, and x ${names} stays literal text.
        if (text.startsWith("${") && text.endsWith("}")) {
            return tagContext.getDocumentContext().getAttribute(text.substring(2, text.length() - 1));
        }
        return text;
    }
}
