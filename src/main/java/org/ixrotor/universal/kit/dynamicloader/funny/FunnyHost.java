/*
 * Command-line entry that builds the feed server and a device from the first argument, then prints
 * the server's version and the four home feeds, each asked for with page count 20 from the same
 * start time.
 */
package org.ixrotor.universal.kit.dynamicloader.funny;

import org.ixrotor.universal.kit.dynamicloader.funny.imlp.FunnyDataServerImplement;
import org.ixrotor.universal.kit.dynamicloader.funny.inter.DeviceInfo;
import org.ixrotor.universal.kit.dynamicloader.funny.inter.FunnyDataServerInterface;

/** The loading app's part; args: brand, start time. */
public class FunnyHost {
    public static void main(String[] args) {
        FunnyDataServerInterface server = new FunnyDataServerImplement();
        DeviceInfo device = new DeviceInfo(args[0]);
        // A non-numeric second argument throws NumberFormatException here, before any request is
        // made.
        long time = Long.parseLong(args[1]);
        System.out.println("version: " + server.getVersionName() + " (" + server.getVersion() + ")");
        System.out.println("joke: " + server.getHomeData_joke(device, time, 20));
        System.out.println("qutu: " + server.getHomeData_qutu(device, time, 20));
        System.out.println("mm: " + server.getHomeData_mm(device, time, 20));
        System.out.println("video: " + server.getHomeData_video(device, time, 20));
    }
}
