/*
 * Mixin targeting class_3222 that declares no injections, fields or methods.
 */
package com.github.renvilix.mixin;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {
}
