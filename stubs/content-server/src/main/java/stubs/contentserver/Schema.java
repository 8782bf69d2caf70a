// Stand-in for the app's content backend: the GraphQL schema of the fields the app selects, with fetchers over the data file.
package stubs.contentserver;

import graphql.GraphQL;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Schema {
    /** Every field may be null: the types of a union share field names, and GraphQL forbids them to differ in nullability. */
    static final String SDL = """
            scalar AWSDateTime
            scalar AWSJSON
            type Query {
              collection(slug: String!): Reference
              page(slug: String!): Page
              station(slug: String!): Station
              podcast(slug: String!): Podcast
              clip(slug: String!): Clip
            }
            type Subscription {
              playoutEvent(slug: String!): Station
              scheduleEvent(slug: String!, profile: String!): ScheduleEvent
            }
            union Reference = NavigationCollection | OverviewCollection | Page | StationCollection | ShowCollection
              | ClipCollection | PodcastCollection | PromotionCollection | PlayoutCollection | Station | Show | Podcast
              | Clip | Campaign | Tag | ExternalEmbed
            type NavigationCollection { slug: String title: String getNavigations(limit: Int): NavigationList }
            type NavigationList { navigations: [Navigation] }
            type Navigation { title: String images: [Image] slugAliases: [String] options: [String] reference: Reference }
            type OverviewCollection { slug: String title: String type: String images: [Image] config: [Config] items: [Section] }
            type Page { slug: String title: String type: String items: [Section] }
            type Section { id: ID title: String description: String options: [String] references: [Reference] config: [Config] }
            type Config { id: ID entries: [ConfigEntry] }
            type ConfigEntry { id: ID key: String value: String }
            type Image { id: ID imageType: String uri: String }
            type Media { id: ID source: String uri: String }
            type UserPreference { id: ID contentType: String favourite: Boolean notification: Boolean }
            type Progress { id: ID contentId: String contentLength: Int durationLength: Int completed: Boolean updatedAt: AWSDateTime }
            type ExternalEmbed { embedId: String embedType: String }
            type StationCollection { slug: String title: String type: String getStations: StationList options: [String] }
            type StationList { stations: [Station] }
            type Station {
              id: ID type: String title: String shortTitle: String slug: String media: [Media] images: [Image]
              config: [Config] userPreference: UserPreference getPlayouts(limit: Int, includeItems: Boolean): PlayoutList
              schedules: [Schedule] references: [Reference]
            }
            type PlayoutList { playouts: [Playout] }
            type Playout {
              id: ID track: Track item: PlayoutItem durationMilliseconds: Int playoutType: String
              currentlyPlaying: Boolean broadcastDate: AWSDateTime
            }
            type PlayoutItem { id: ID type: String title: String }
            type Track { id: ID artistName: String title: String images: [Image] }
            type Schedule { id: ID broadcastStartDate: AWSDateTime broadcastEndDate: AWSDateTime show: Show }
            type ScheduleEvent { slug: String schedule: Schedule }
            type Show {
              id: ID type: String title: String slug: String startTime: String endTime: String
              broadcastStartDate: AWSDateTime broadcastEndDate: AWSDateTime media: [Media] images: [Image]
              config: [Config] references: [Reference]
            }
            type ShowCollection { slug: String title: String type: String getShows: ShowList parent: Reference options: [String] }
            type ShowList { shows: [Show] }
            type ClipCollection { slug: String title: String type: String getClips(limit: Int): ClipList }
            type ClipList { clips: [Clip] }
            type Clip {
              id: ID type: String title: String slug: String description: String descriptionMarkdown: String
              media: [Media] durationSeconds: Int publishDate: AWSDateTime progress: Progress images: [Image]
              externalEmbeds: [ExternalEmbed] reference: Reference
            }
            type PodcastCollection { slug: String title: String description: String type: String getPodcasts: PodcastList }
            type PodcastList { podcasts: [Podcast] }
            type Podcast {
              id: ID type: String title: String author: String description: String slug: String sortType: String
              getClips(limit: Int): ClipList images: [Image] config: [Config] userPreference: UserPreference options: [String]
            }
            type PromotionCollection { slug: String title: String type: String getPromotions: PromotionList }
            type PromotionList { promotions: [Promotion] }
            type Promotion { id: ID uri: String title: String images: [Image] reference: Reference options: [String] }
            type Campaign {
              id: ID title: String uri: String images: [Image] config: [Config] dynamicPopupJson: AWSJSON options: [String]
            }
            type Tag { id: ID type: String title: String slug: String images: [Image] config: [Config] }
            type PlayoutCollection {
              slug: String title: String type: String getPlayouts(limit: Int): PlayoutList parent: Reference options: [String]
            }
            """;

    private Schema() { }

    static GraphQL build(ContentData data, Feeds feeds) {
        TypeResolver byTypename = env -> {
            Map<String, Object> item = env.getObject();
            return (GraphQLObjectType) env.getSchema().getType((String) item.get("__typename"));
        };
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(text("AWSDateTime")).scalar(text("AWSJSON"))
                .type("Reference", t -> t.typeResolver(byTypename))
                .type("Query", t -> t
                        .dataFetcher("collection", env -> data.find(env.getArgument("slug"), "NavigationCollection",
                                "OverviewCollection", "StationCollection", "ShowCollection", "ClipCollection",
                                "PodcastCollection", "PromotionCollection", "PlayoutCollection"))
                        .dataFetcher("page", env -> data.find(env.getArgument("slug"), "Page"))
                        .dataFetcher("station", env -> data.find(env.getArgument("slug"), "Station"))
                        .dataFetcher("podcast", env -> data.find(env.getArgument("slug"), "Podcast"))
                        .dataFetcher("clip", env -> data.find(env.getArgument("slug"), "Clip")))
                .type("Subscription", t -> t
                        .dataFetcher("playoutEvent", env -> feeds.feed("playoutEvent", env.getArgument("slug")))
                        .dataFetcher("scheduleEvent", env -> feeds.feed("scheduleEvent", env.getArgument("slug"))))
                .type("NavigationCollection", t -> t.dataFetcher("getNavigations", wrapped(data, "navigations")))
                .type("Navigation", t -> t.dataFetcher("reference", env -> data.resolve(field(env, "reference"))))
                .type("OverviewCollection", t -> t.dataFetcher("items", refs(data, "sections")))
                .type("Page", t -> t.dataFetcher("items", refs(data, "sections")))
                .type("Section", t -> t.dataFetcher("references", refs(data, "references")))
                .type("StationCollection", t -> t.dataFetcher("getStations", wrapped(data, "stations")))
                .type("ShowCollection", t -> t.dataFetcher("getShows", wrapped(data, "shows"))
                        .dataFetcher("parent", env -> data.resolve(field(env, "parent"))))
                .type("ClipCollection", t -> t.dataFetcher("getClips", wrapped(data, "clips")))
                .type("PodcastCollection", t -> t.dataFetcher("getPodcasts", wrapped(data, "podcasts")))
                .type("PromotionCollection", t -> t.dataFetcher("getPromotions", wrapped(data, "promotions")))
                .type("PlayoutCollection", t -> t
                        .dataFetcher("getPlayouts", env -> list("playouts", data.playouts(field(env, "parent"), limit(env), true)))
                        .dataFetcher("parent", env -> data.resolve(field(env, "parent"))))
                .type("Station", t -> t
                        .dataFetcher("getPlayouts", env -> list("playouts", data.playouts(field(env, "slug"), limit(env),
                                Boolean.TRUE.equals(env.getArgument("includeItems")))))
                        .dataFetcher("schedules", env -> data.ownedBy("schedules", "station", field(env, "slug")))
                        .dataFetcher("references", refs(data, "references")))
                .type("Playout", t -> t
                        .dataFetcher("currentlyPlaying", env -> data.isCurrent(env.getSource()))
                        .dataFetcher("broadcastDate", env -> data.broadcastDate(env.getSource())))
                .type("Schedule", t -> t.dataFetcher("show", env -> data.resolve(field(env, "show"))))
                .type("Show", t -> t.dataFetcher("references", refs(data, "stations")))
                .type("Podcast", t -> t.dataFetcher("getClips", env ->
                        list("clips", data.ownedBy("episodes", "podcast", field(env, "slug")).stream().limit(limit(env)).toList())))
                .type("Clip", t -> t.dataFetcher("reference", env -> data.resolve(field(env, "podcast"))))
                .type("Promotion", t -> t.dataFetcher("reference", env -> data.resolve(field(env, "reference"))))
                .build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SDL), wiring);
        return GraphQL.newGraphQL(schema).build();
    }

    /** The AWS scalars travel as strings. */
    private static GraphQLScalarType text(String name) {
        // These scalars accept any value and any string literal as given, while AWS AppSync checks
        // that an AWSDateTime is an extended ISO 8601 date-time and that an AWSJSON holds valid
        // JSON.
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<String, String>() {
            @Override public String serialize(Object value) { return value.toString(); }
            @Override public String parseValue(Object value) { return value.toString(); }
            @Override public String parseLiteral(Object value) {
                if (value instanceof StringValue) return ((StringValue) value).getValue();
                throw new CoercingParseLiteralException(name + " takes a string");
            }
        }).build();
    }

    private static Object field(DataFetchingEnvironment env, String name) {
        Map<String, Object> source = env.getSource();
        return source.get(name);
    }

    private static int limit(DataFetchingEnvironment env) {
        Integer limit = env.getArgument("limit");
        return limit == null ? Integer.MAX_VALUE : limit;
    }

    private static Map<String, Object> list(String name, Object items) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(name, items);
        return out;
    }

    private static DataFetcher<Object> refs(ContentData data, String name) {
        return env -> data.resolveAll(field(env, name), limit(env));
    }

    /** A list of references under the key that the selection names, e.g. getStations { stations }. */
    private static DataFetcher<Object> wrapped(ContentData data, String name) {
        return env -> list(name, data.resolveAll(field(env, name), limit(env)));
    }
}
