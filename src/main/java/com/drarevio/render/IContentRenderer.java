package com.drarevio.render;

import com.drarevio.stat.TechniqueOutput;

/**
 * <p>Title: IContentRenderer</p>
 * <p>Description: Pure Virtual class interface that specifies the methods subclasses containing
 * generic build TechniqueOutput rendering to be made.</p>
 *
 */
public interface IContentRenderer {
    
    /**
     * Implementations return the rendered text for the technique named by strTechniqueName.
     */
    String renderContent(String strTechniqueName, TechniqueOutput toTechniqueOutput);
    
}//end IContentRenderer.
