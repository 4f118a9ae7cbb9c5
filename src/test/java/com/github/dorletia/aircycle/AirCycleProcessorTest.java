/*
 * Compiles small sources with the AirCycleProcessor through the compile-testing library and checks
 * the errors and warnings it reports, the source line of each, and whether a binding class is
 * generated. Each case puts every class in one test.Sample source.
 */
package com.github.dorletia.aircycle;

import static com.google.testing.compile.CompilationSubject.assertThat;
import static com.google.testing.compile.Compiler.javac;

import com.google.testing.compile.Compilation;
import com.google.testing.compile.JavaFileObjects;

import javax.tools.JavaFileObject;

import org.junit.Test;

/**
 * Runs the processor over small sources and checks what it reports.
 */
public class AirCycleProcessorTest {

    private static JavaFileObject source(String... lines) {
        // Prepended without a line break, so the first given line shares the file's first line
        // with the imports.
        String header = "package test; import android.app.Activity; import android.os.Bundle;"
                + " import com.github.dorletia.aircycle.*;";
        return JavaFileObjects.forSourceString("test.Sample", header + String.join("\n", lines));
    }

    private static Compilation compile(JavaFileObject source) {
        // A new processor for each compile, so no injected state carries over between cases.
        return javac().withProcessors(new AirCycleProcessor()).compile(source);
    }

    @Test
    public void refusedFieldsAreReportedAndNoClassIsWritten() {
        // One field of each refusal kind sits next to a fine one; because the refused fields share
        // Sample with the fine one, no SampleAirCycle is written.
        JavaFileObject source = source(
                "class Sample extends Activity {",
                "  @AirCycle Listener fine;",
                "  @AirCycle private Listener hidden;",
                "  @AirCycle int number;",
                "  @AirCycle(ignore = 7) Listener unknown;",
                "}",
                "class Plain { @AirCycle Listener outside; }",
                "class Listener { public void onStart() {} }",
                // Taken, so that writing the binding class anyway would be a fifth error.
                "class SampleAirCycle {}");
        Compilation compilation = compile(source);

        assertThat(compilation).failed();
        assertThat(compilation).hadErrorContaining("@AirCycle field hidden must not be private")
                .inFile(source).onLineContaining("hidden;");
        assertThat(compilation).hadErrorContaining("@AirCycle field number must be of a class or interface type")
                .inFile(source).onLineContaining("number;");
        // 7 is one past the last lifecycle, since DESTROY is 6.
        assertThat(compilation).hadErrorContaining("@AirCycle field unknown ignores the unknown lifecycle 7")
                .inFile(source).onLineContaining("unknown;");
        assertThat(compilation).hadErrorContaining(
                "@AirCycle field outside must be declared in a subclass of android.app.Activity")
                .inFile(source).onLineContaining("outside;");
        // Exactly four: the unknown field reports only its ignore value, and the taken class name
        // raises no write error, which shows no class was written.
        assertThat(compilation).hadErrorCount(4);
    }

    @Test
    public void refusedListenerMethodsAreReported() {
        // Each listener method breaks a different rule, and all of them are reported in one
        // compile because parsing continues after an error.
        JavaFileObject source = source(
                "class Sample extends Activity { @AirCycle Listener listener; }",
                "class Listener {",
                "  void onCreate() {}",
                "  public void onStart(String text) {}",
                "  public void onResume(Activity first, Activity second) {}",
                "  public void onPause(Bundle bundle) {}",
                "}");
        Compilation compilation = compile(source);

        assertThat(compilation).failed();
        assertThat(compilation).hadErrorContaining("Listener method onCreate of test.Listener must be public")
                .inFile(source).onLineContaining("onCreate");
        assertThat(compilation).hadErrorContaining(
                "onStart of test.Listener: parameter of type java.lang.String is neither the Activity nor a Bundle")
                .inFile(source).onLineContaining("onStart");
        // The message names the argument kind by its enum name.
        assertThat(compilation).hadErrorContaining("onResume of test.Listener: a second ACTIVITY parameter")
                .inFile(source).onLineContaining("onResume");
        assertThat(compilation).hadErrorContaining(
                "onPause of test.Listener: a Bundle is passed only to onCreate and onSaveInstanceState")
                .inFile(source).onLineContaining("onPause");
    }

    @Test
    public void typeWithoutListenerMethodsIsAWarning() {
        // Object has none of the seven listener names, so only a warning is raised and the class
        // is still generated.
        Compilation compilation = compile(source(
                "class Sample extends Activity { @AirCycle Object listener; }"));

        assertThat(compilation).succeeded();
        assertThat(compilation).hadWarningContaining(
                "Type java.lang.Object of @AirCycle field listener has no listener method");
        assertThat(compilation).generatedSourceFile("test.SampleAirCycle");
    }

    @Test
    public void failedWriteIsAnErrorOnTheActivity() {
        // The class SampleAirCycle already exists, so the Filer fails to create the binding class.
        JavaFileObject source = source(
                "class Sample extends Activity { @AirCycle Object listener; }",
                "class SampleAirCycle {}");
        Compilation compilation = compile(source);

        // The trailing space matches the line declaring Sample, not the line with SampleAirCycle.
        assertThat(compilation).hadErrorContaining("Could not write SampleAirCycle")
                .inFile(source).onLineContaining("class Sample ");
    }
}
