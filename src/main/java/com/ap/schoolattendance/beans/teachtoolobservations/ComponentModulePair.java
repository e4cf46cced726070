/*
 * Holds a component id and a module id together as one mutable value.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

/**
 * Defines no equals or hashCode, so two pairs holding the same ids still count as different
 * objects in sets and maps.
 */
public class ComponentModulePair {
    private String componentId;
    private String moduleId;

    public ComponentModulePair(String componentId, String moduleId) {
        this.componentId = componentId;
        this.moduleId = moduleId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
