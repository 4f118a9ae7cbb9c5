package com.github.dorletia.aircycle.manager;

import javax.annotation.processing.Messager;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.lang.model.element.Element;
import javax.tools.Diagnostic;

/**
 * Reports the processor's errors and warnings on the elements they concern.
 */
@Singleton
public class ProcessorLogger {

    private final Messager messager;

    @Inject
    public ProcessorLogger(Messager messager) {
        this.messager = messager;
    }

    /**
     * Report an error, which fails the compile.
     *
     * @param element the element the error is shown at
     * @param message the error message
     */
    public void error(Element element, String message) {
        // An ERROR fails the compile, but processing goes on, so several errors can be reported in
        // one run; the element places the message at its source line.
        messager.printMessage(Diagnostic.Kind.ERROR, message, element);
    }

    /**
     * Report a warning.
     *
     * @param element the element the warning is shown at
     * @param message the warning message
     */
    public void warning(Element element, String message) {
        // A warning neither fails the compile nor stops the binding class from being written.
        messager.printMessage(Diagnostic.Kind.WARNING, message, element);
    }
}
