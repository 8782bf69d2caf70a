package fragment

/**
 * Has no properties, methods or constructor parameters; it carries only its type.
 */
class PlaceholderScheduleFragment
