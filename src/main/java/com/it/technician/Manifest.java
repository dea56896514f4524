package com.it.technician;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.it.technician.permission.JPUSH_MESSAGE";
  }
}
