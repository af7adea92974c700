// Stand-in for the bokecc short-video SDK's BaseEffect (a vendor AAR that no registry serves): a video effect;
// the plain one draws frames as they are. The stand-in draws no effect.
package com.bokecc.shortvideo.specialeffect.effect;

public class BaseEffect {
}
