package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for cling's ActionInvocation: one call of a service action, its inputs and outputs. */
public class ActionInvocation {

    private final String actionName;
    private final Service service;
    private final Map<String, String> input = new LinkedHashMap<>();
    private final Map<String, String> output = new LinkedHashMap<>();

    public ActionInvocation(String actionName, Service service) {
        this.actionName = actionName;
        this.service = service;
    }

    public String getActionName() {
        return actionName;
    }

    public Service getService() {
        return service;
    }

    public void setInput(String name, String value) {
        input.put(name, value);
    }

    public String getInput(String name) {
        return input.get(name);
    }

    public void setOutput(String name, String value) {
        output.put(name, value);
    }

    public String getOutput(String name) {
        return output.get(name);
    }
}
