// Stand-in for KubeJS.
package dev.latvian.mods.kubejs.script.data;
public class DataPackEventJS extends dev.latvian.mods.kubejs.event.EventJS {}
