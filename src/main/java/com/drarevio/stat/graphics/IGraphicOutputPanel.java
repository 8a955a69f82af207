/*
 * Contract for panels that build output from a technique input.
 */
package com.drarevio.stat.graphics;

import com.drarevio.stat.TechniqueInput;
import com.drarevio.stat.TechniqueOutput;

public interface IGraphicOutputPanel {
	public TechniqueOutput solve(TechniqueInput tiInput);
}
