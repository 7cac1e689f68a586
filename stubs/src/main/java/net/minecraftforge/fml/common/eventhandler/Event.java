// Stand-in for Forge.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /**
     * Never throws, unlike Forge's for non-cancelable events.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }
    public boolean isCanceled() { return canceled; }
}
