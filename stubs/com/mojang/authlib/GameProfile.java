// Stand-in for the sign-in library's player profile: an id and a name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A name of only spaces passes here, unlike authlib, which needs a non-blank name.
     */
    public boolean isComplete() {
        return this.id != null && this.name != null && !this.name.isEmpty();
    }

    @Override
    public String toString() {
        return "GameProfile{id=" + this.id + ", name=" + this.name + "}";
    }
}
