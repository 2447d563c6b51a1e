/*
 * Checks that the user-agent component provides only UserAgentPublisher, and that its publisher
 * joins each version as name/version, separated by spaces. The versions the container's set gives
 * come first, in the set's order, then versions registered later with the global registrar.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class UserAgentComponentTest {

  /** A container that answers setOf with the given versions, as the component runtime does. */
  private static ComponentContainer containerOf(Set<LibraryVersion> versions) {
    // Only setOf returns data; the other lookups return null, so the factory gets nothing from
    // them.
    return new ComponentContainer() {
      @Override public <T> T get(Class<T> type) { return null; }
      @Override public <T> Provider<T> getProvider(Class<T> type) { return null; }
      @SuppressWarnings("unchecked")
      @Override public <T> Set<T> setOf(Class<T> type) { return (Set<T>) versions; }
      @Override public <T> Provider<Set<T>> setOfProvider(Class<T> type) { return null; }
    };
  }

  @Test
  public void userAgentJoinsGivenThenRegisteredVersions() {
    Component<UserAgentPublisher> component = DefaultUserAgentPublisher.component();
    assertEquals(Collections.singleton(UserAgentPublisher.class), component.getProvidedInterfaces());

    // LinkedHashSet keeps insertion order, so the expected string can list fire-core before
    // fire-android.
    Set<LibraryVersion> given = new LinkedHashSet<>();
    given.add(LibraryVersion.create("fire-core", "19.3.0"));
    given.add(LibraryVersion.create("fire-android", "28"));
    UserAgentPublisher publisher = component.getFactory().create(containerOf(given));
    assertEquals("fire-core/19.3.0 fire-android/28", publisher.getUserAgent());

    // This version is registered after the publisher was built, yet the assertion expects it at
    // the end, so getUserAgent must read the registrar when called.
    GlobalLibraryVersionRegistrar.getInstance().registerVersion("period-app", "1.0");
    assertEquals("fire-core/19.3.0 fire-android/28 period-app/1.0", publisher.getUserAgent());
  }
}
