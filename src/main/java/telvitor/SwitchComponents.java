/*
 * Holds a SwitchClient builder that TelviTorClient uses to build a launcher on each start call.
 */
package telvitor;

import browser.SwitchClient;

public final class SwitchComponents {

    public final SwitchClient.Builder client;

    public SwitchComponents() {
        SwitchClient.Builder builder = new SwitchClient.Builder();
        this.client = builder;
    }
}
