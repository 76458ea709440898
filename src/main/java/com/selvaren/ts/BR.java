package com.selvaren.ts;

public class BR {
  public static final int _all = 0;

  // The generated bindings compare variable ids with 5 (ids 1 to 4 belong to no variable this program uses).
  public static final int viewmodel = 5;
}
