/*
 * Receives the value picked in a shut-time dialog; ShutTimeClickListener passes 0, 5, 10, 20, 30
 * or 60.
 */
package com.pelvelix.newprint.device.bean;

public interface ShutTimeListener {

      void onShutTime(int time);
}
