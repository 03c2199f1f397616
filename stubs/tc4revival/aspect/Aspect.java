// Stand-in for the host mod's API.
package tc4revival.aspect;
public record Aspect(String tag,int color){}
