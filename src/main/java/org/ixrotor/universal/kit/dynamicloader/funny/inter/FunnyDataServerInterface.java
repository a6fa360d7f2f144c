/*
 * Contract for a feed source: four calls each return a page of items as string maps for a device
 * from a start time, and two report the version number and name.
 */
package org.ixrotor.universal.kit.dynamicloader.funny.inter;

import java.util.List;
import java.util.Map;

public interface FunnyDataServerInterface {
    List<Map<String, String>> getHomeData_joke(DeviceInfo deviceInfo, long startTime, int pageCount);

    List<Map<String, String>> getHomeData_qutu(DeviceInfo deviceInfo, long startTime, int pageCount);

    List<Map<String, String>> getHomeData_mm(DeviceInfo deviceInfo, long startTime, int pageCount);

    List<Map<String, String>> getHomeData_video(DeviceInfo deviceInfo, long startTime, int pageCount);

    int getVersion();

    String getVersionName();
}
