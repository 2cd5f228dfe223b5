/*
 * Runnable that, when run, passes the owning initializer's action file to
 * AppInitializer.processActionFile.
 */
package com.dorrafen.superpayment.utils;

class CallbackRunnable implements Runnable {

  final AppInitializer outer;
  CallbackRunnable(AppInitializer outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    AppInitializer.processActionFile(outer.actionFile);
  }
}
