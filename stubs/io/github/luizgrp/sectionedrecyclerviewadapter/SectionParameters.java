// Replacement for the sectioned-recycler-view adapter library (not served here): the layouts of a
// section's header and items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    final int itemResourceId;
    /**
     * Left unset, this stays 0 yet a header row is still made; in the library an unset id means no
     * header.
     */
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int itemResourceId;
        private int headerResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
