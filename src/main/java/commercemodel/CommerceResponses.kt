package commercemodel

/** Body of the commerce server's member login info answer. */
class MemberLoginInfoResponse

/** Body of the commerce server's product list answer. */
class ProductListResponse

/** Body of the commerce server's answer to a point grant. */
class SetAlyacMPointResponse

/** Body of the commerce server's point history answer. */
class AlyacMPointLogResponse
