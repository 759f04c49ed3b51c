/*
 * Mutable holder for one user's identity fields and two parallel stat groups, one prefixed ex and
 * one ft, with matching names.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTMEUserStatsItem {
        var userId = ""
        var k5Label = ""
        var alias = ""
        var index = 0
        var premiumCode = ""
        var exSrc = ""
        var isHidden = false
        var isPrivate = false
        var isPremiumUser = false

        /**
         * Counts are Int and amounts are Double; each starts at zero until a caller sets it.
         */
        var exNPos = 0
        var exNOr = 0
        var exNPF = 0.0
        var exNROE = 0.0
        var exNCPF = 0.0
        var exWR = 0.0
        var exOVF = 0.0
        var exGVF = 0.0
        var exGPF = 0.0
        var exGOPF = 0.0
        var exGROE = 0.0
        var exFFt = 0.0

        /**
         * This group has the same fields as the ex group, so change both together.
         */
        var ftNPos = 0
        var ftNOr = 0
        var ftNPF = 0.0
        var ftNROE = 0.0
        var ftNCPF = 0.0
        var ftWR = 0.0
        var ftOVF = 0.0
        var ftGVF = 0.0
        var ftGPF = 0.0
        var ftGOPF = 0.0
        var ftGROE = 0.0
        var ftFFt = 0.0
    }
