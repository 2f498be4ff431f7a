// Stand-in for Mojang's GlStateManager: only what Jalvabex calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE }
}
