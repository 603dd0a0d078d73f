/*
 * Seeds a DocumentContext with a names array that the document can reach as ${names}, reads the
 * document, and then reads back last, an attribute the caller never set itself.
 */
import java.io.File;

import jallanex.ginkgo.DocumentContext;
import jallanex.ginkgo.Interpreter;

/**
 * Runs example.xml with one attribute, then prints the root value and an attribute it set.
 */
public class Example {
    public static void main(String[] args) {
        DocumentContext context = new DocumentContext();
        context.setAttribute("names", new String[] {"ginkgo", "maple"});
        System.out.println(Interpreter.read(new File("example/example.xml"), context));
        System.out.println("last: " + context.getAttribute("last"));
    }
}
