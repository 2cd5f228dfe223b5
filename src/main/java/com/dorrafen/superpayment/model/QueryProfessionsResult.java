package com.dorrafen.superpayment.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the profession query: the professions the real-name form offers.
 */
public class QueryProfessionsResult implements Serializable {
    /**
     * Null until set. The getter returns this same list, not a copy.
     */
    private List<Profession> professions;

    public List<Profession> getProfessions() {
        return professions;
    }

    public void setProfessions(List<Profession> professions) {
        this.professions = professions;
    }
}
