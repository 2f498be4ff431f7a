// Stand-in for Minecraft's NoteBlockInstrument: only what Jalvabex calls.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP, BASEDRUM, SNARE, BASS
}
