// Stand-in for Minecraft.
package net.minecraft.world.inventory;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.common.extensions.*;
import net.minecraftforge.network.*;
public class MenuType<T extends AbstractContainerMenu>implements IForgeMenuType<T>{
  private final MenuSupplier<T>factory;
  public MenuType(MenuSupplier<T>factory){this.factory=factory;}
  public T m_39985_(int id,Inventory inv){return factory.m_39994_(id,inv);}
  public T create(int id,Inventory inv,FriendlyByteBuf data){return factory instanceof IContainerFactory<T>f?f.create(id,inv,data):m_39985_(id,inv);}
  public interface MenuSupplier<T extends AbstractContainerMenu>{T m_39994_(int id,Inventory inv);}
}
