// Stand-in for Forge.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
