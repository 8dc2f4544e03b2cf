package pl.velrabex.gomessenger.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Use GCM to register, send, and receive message to the device.
         */
        public static final String C2D_MESSAGE = "pl.velrabex.gomessenger.permission.C2D_MESSAGE";
    }
}
