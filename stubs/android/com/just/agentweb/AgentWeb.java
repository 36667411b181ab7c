package com.just.agentweb;

/** Stand-in for AgentWeb's AgentWeb (com.just.agentweb): the app only declares a field of this type. */
public class AgentWeb {
}
