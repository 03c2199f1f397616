// Stand-in for Curios.
package top.theillusivec4.curios.api.type.capability;
/**
 * Declares no methods in this stub, unlike the Curios interface, which supplies default hooks such
 * as curioTick and canEquip.
 */
public interface ICurioItem {}
