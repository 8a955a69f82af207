package com.drarevio.render;

import com.drarevio.stat.TechniqueOutput;

/**
 * <p>Title: IHelpRenderer</p>
 * <p>Description: Pure Virtual class interface that specifies the methods that build Help output.</p>
 *
 */
public interface IHelpRenderer {
    
    /**
     * Implementations return help text for the technique named by strTechniqueName.
     */
    String renderContent(String strTechniqueName, TechniqueOutput toTechniqueOutput);
    
}//end IHelpRenderer.
