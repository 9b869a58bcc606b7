/*
 * The biometric plugin the web UI reaches under "LoopFitBiometric". MainActivity registers it before
 * the bridge starts; no caller names a method of it yet, so it declares none.
 */
package id.haru.kesehatan.lokal;

import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LoopFitBiometric")
public class LoopFitBiometricPlugin extends Plugin {
}
