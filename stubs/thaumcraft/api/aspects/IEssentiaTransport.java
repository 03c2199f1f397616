// Stand-in for the host mod's API.
package thaumcraft.api.aspects;
public interface IEssentiaTransport extends tc4revival.content.EssentiaTransport {}
