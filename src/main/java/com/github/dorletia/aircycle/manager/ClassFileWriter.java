package com.github.dorletia.aircycle.manager;

import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;

import javax.annotation.processing.Filer;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

/**
 * Writes a binding class into its Activity's package.
 */
@Singleton
public class ClassFileWriter {

    private final ProcessorLogger logger;
    private final Filer filer;
    private final Elements elementUtils;

    @Inject
    public ClassFileWriter(ProcessorLogger logger, Filer filer, Elements elementUtils) {
        this.logger = logger;
        this.filer = filer;
        this.elementUtils = elementUtils;
    }

    /**
     * Write a binding class, reporting a failed write as an error on the Activity.
     *
     * @param activity  the Activity the class binds
     * @param typeSpec  the binding class
     */
    public void write(TypeElement activity, TypeSpec typeSpec) {
        // Written into the Activity's own package so the generated class can read its
        // package-private @AirCycle fields.
        String packageName = elementUtils.getPackageOf(activity).getQualifiedName().toString();
        try {
            // The Filer refuses a type that already exists, such as a hand-written class with the
            // same name.
            JavaFile.builder(packageName, typeSpec).build().writeTo(filer);
        } catch (IOException e) {
            // Reported on the Activity instead of thrown, so javac shows it at the Activity's
            // declaration and the other Activities are still written.
            logger.error(activity, "Could not write " + typeSpec.name + ": " + e.getMessage());
        }
    }
}
