package com.mimevo.app.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds the app's permission constants; none are declared.
   */
  public static final class permission {
  }
}
