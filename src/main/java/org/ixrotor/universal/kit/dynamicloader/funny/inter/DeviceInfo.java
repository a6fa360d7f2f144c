/*
 * Holds a device brand, fixed at construction, that the feed calls take.
 */
package org.ixrotor.universal.kit.dynamicloader.funny.inter;

public class DeviceInfo {
    private final String brand;

    public DeviceInfo(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }
}
