// Stand-in for AgentWeb (com.just.agentweb), written from the app's calls: the built AgentWeb before
// its first page; go(url) loads it.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.load(url);
        return agentWeb;
    }
}
