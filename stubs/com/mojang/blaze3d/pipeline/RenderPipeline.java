// Stand-in of Minecraft's RenderPipeline (plain, nothing is drawn).
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
