/*
 * Provides ClassGenerator instances for dependency injection from an Elements provider and a Types
 * provider held by the factory; create is a static shortcut for the constructor.
 */
package com.github.dorletia.aircycle.manager;

import dagger.internal.Factory;

import javax.inject.Provider;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public final class ClassGenerator_Factory implements Factory<ClassGenerator> {
  private final Provider<Elements> elementUtilsProvider;

  private final Provider<Types> typeUtilsProvider;

  public ClassGenerator_Factory(Provider<Elements> elementUtilsProvider, Provider<Types> typeUtilsProvider) {  
    assert elementUtilsProvider != null;
    this.elementUtilsProvider = elementUtilsProvider;
    assert typeUtilsProvider != null;
    this.typeUtilsProvider = typeUtilsProvider;
  }

  @Override
  public ClassGenerator get() {  
    // Both providers are queried on every call, so each call returns a new generator built from
    // whatever they supply at that moment.
    return new ClassGenerator(elementUtilsProvider.get(), typeUtilsProvider.get());
  }

  public static Factory<ClassGenerator> create(Provider<Elements> elementUtilsProvider, Provider<Types> typeUtilsProvider) {  
    return new ClassGenerator_Factory(elementUtilsProvider, typeUtilsProvider);
  }
}
