// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links is not served
// by the Maven registry here). Shortening is an outside service: the "short" link handed back is
// the long dynamic link, built locally from the prefix, the deep link and the analytics fields.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class GoogleAnalyticsParameters {
        final String source;
        final String medium;
        final String campaign;

        GoogleAnalyticsParameters(String source, String medium, String campaign) {
            this.source = source;
            this.medium = medium;
            this.campaign = campaign;
        }

        public static final class Builder {
            private String source;
            private String medium;
            private String campaign;

            public Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public Builder setMedium(String medium) {
                this.medium = medium;
                return this;
            }

            public Builder setCampaign(String campaign) {
                this.campaign = campaign;
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(source, medium, campaign);
            }
        }
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private GoogleAnalyticsParameters analytics;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            this.analytics = parameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Uri.Builder b = Uri.parse(domainUriPrefix == null ? "" : domainUriPrefix).buildUpon().path("/");
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (analytics != null) {
                if (analytics.source != null) b.appendQueryParameter("utm_source", analytics.source);
                if (analytics.medium != null) b.appendQueryParameter("utm_medium", analytics.medium);
                if (analytics.campaign != null) b.appendQueryParameter("utm_campaign", analytics.campaign);
            }
            return new DynamicLink(b.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            Uri uri = buildDynamicLink().getUri();
            return Tasks.forResult(() -> uri);
        }
    }
}
