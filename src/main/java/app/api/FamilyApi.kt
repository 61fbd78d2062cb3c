/*
 * Wraps the family-management services. Each method opens a request with a service name and a
 * second label string, adds the caller's uid and token read from CommonAppConfig at call time,
 * appends its own arguments and passes the nullable callback to execute. Nothing is validated or
 * parsed locally, so ids, amounts and type codes go out exactly as given. Most calls carry
 * family_id, but the application and verification list calls send only the page.
 */
package app.api

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class FamilyApi : ApiRequestBase() {

    /**
     * Sends both id and family_id as given, and neither is checked against the other here.
     */
    fun acceptFamilyInvite(id: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.ReceiveInvite", "getFamilyAcceptJoin"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("id", id)
            .params("family_id", family_id)
            .execute(callback)
    }

    /**
     * Like removeLove, this sends touid with family_id; the two calls differ only in service name
     * and label.
     */
    fun addLove(touid: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.AddLove", "getFamilyAddLove"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("touid", touid)
            .execute(callback)
    }

    /**
     * Goes to Home.search rather than a Family service and sends page as a String under "p",
     * instead of the Int "page" the listing calls use; no family_id is included.
     */
    fun searchFamilyAnchor(key: String, page: String, callback: HttpCallback?) {
        httpClient["Home.search", "getFamilyAdminsearchAnchor"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("key", key)
            .params("p", page)
            .execute(callback)
    }

    /**
     * Only family_id is added beyond the credentials, so the applicant is always the user held in
     * CommonAppConfig.
     */
    fun applyToFamily(family_id: String, callback: HttpCallback?) {
        httpClient["Family.Apply", "getFamilyApplyJoin"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .execute(callback)
    }

    /**
     * type is an Int sent as is; this method does not branch on it, so one request covers every
     * type value.
     */
    fun cancelJoinRequest(id: String, type: Int, family_id: String, callback: HttpCallback?) {
        httpClient["Family.CancelRefuse", "getFamilyCancelJoin"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("id", id)
            .params("type", type)
            .params("family_id", family_id)
            .execute(callback)
    }

    /**
     * type travels with family_id under a single service, and this method does not branch on its
     * value.
     */
    fun cancelDeleteFamily(
        type: Int,
        family_id: String,
        callback: HttpCallback?
    ) {
        httpClient["Family.CancelOrqueryDelFamily", "getFamilyCancelOrqueryDelFamily"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("type", type)
            .execute(callback)
    }

    /**
     * Sends just family_id; cancelDeleteFamily is a separate request that adds its own type
     * argument.
     */
    fun deleteFamily(family_id: String, callback: HttpCallback?) {
        httpClient["Family.DeleteFamily", "getFamilyDeleteFamily"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .execute(callback)
    }


    /**
     * user_rate is a String passed through untouched, so the caller must meet any format or range
     * rule.
     */
    fun distributeIntegral(user_rate: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.DistributionIntegral", "getFamilyDistributionIntegral"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("user_rate", user_rate)
            .execute(callback)
    }

    /**
     * The introduce text is sent unmodified, and its length or emptiness is not checked here.
     */
    fun editIntroduce(introduce: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.EditFamilyIntroduce", "getFamilyEditFamilyIntroduce"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("introduce", introduce)
            .params("family_id", family_id)
            .execute(callback)
    }

    /**
     * coin is a String and goes out without parsing, so "100" and "0100" reach the request as
     * different text.
     */
    fun exchangeCoins(coin: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.ExchangeCoin", "getFamilyExchangeCoins"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("coin", coin)
            .execute(callback)
    }

    /**
     * Reads tasks for the given family_id; the uid sent is always the current user's.
     */
    fun loadFamilyTask(family_id: String, callback: HttpCallback?) {
        httpClient["Family.FamilyTask", "getFamilyTask"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .execute(callback)
    }


    /**
     * Sends no family_id, only the page number under "page", so the list is selected by the
     * credentials alone.
     */
    fun listApplications(page: Int, callback: HttpCallback?) {
        httpClient["Family.ApplyInvitationList", "getFamilyApplyList"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("page", page)
            .execute(callback)

    }

    /**
     * Pages through the members of family_id using the Int "page" key, unlike the "p" key in
     * searchFamilyAnchor.
     */
    fun listMembers(page: Int, family_id: String, callback: HttpCallback?) {
        httpClient["Family.Members", "getFamilyMember"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("page", page)
            .execute(callback)

    }

    /**
     * Calls the Family.GetLove service with goodnum and family_id, using the GetLove service name
     * and label whatever the method name suggests.
     */
    fun findByGoodNum(goodnum: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.GetLove", "getFamilyGetLove"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("goodnum", goodnum)
            .execute(callback)

    }

    /**
     * family_id is sent alongside the caller's own uid and token.
     */
    fun getMyFamily(family_id: String, callback: HttpCallback?) {
        httpClient["Family.MyFamily", "getFamilyMy"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .execute(callback)

    }

    /**
     * type here is a String, unlike the Int type of the cancel, admin and verify calls, and no
     * family_id is sent.
     */
    fun listRanking(page: Int, type: String, callback: HttpCallback?) {
        httpClient["Family.RankingList", "getFamilyRanking"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("type", type)
            .params("page", page)
            .execute(callback)

    }

    /**
     * Like listApplications, this carries only uid, token and page.
     */
    fun listVerify(page: Int, callback: HttpCallback?) {
        httpClient["Family.VerifyList", "getFamilyVerifyList"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("page", page)
            .execute(callback)

    }

    /**
     * touid and family_id are sent as given, and no local check is made on either.
     */
    fun inviteMember(touid: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.Invitation", "getFamilyInvitationJoin"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("touid", touid)
            .execute(callback)
    }

    /**
     * Takes the same arguments as inviteMember but calls the KickOutFamily service.
     */
    fun kickOut(touid: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.KickOutFamily", "getFamilyKickOutFamily"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("touid", touid)
            .params("family_id", family_id)
            .execute(callback)
    }

    /**
     * Lists entries for one family_id and takes no paging argument.
     */
    fun listLove(family_id: String, callback: HttpCallback?) {
        httpClient["Family.LoveList", "getFamilyLoveList"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .execute(callback)

    }

    /**
     * Sends only family_id beyond the credentials, the same shape as applyToFamily and
     * deleteFamily.
     */
    fun quitFamily(family_id: String, callback: HttpCallback?) {
        httpClient["Family.QuitFamily", "getFamilyQuit"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .execute(callback)

    }

    /**
     * The counterpart of addLove, sending the same touid and family_id fields to Family.DelLove.
     */
    fun removeLove(touid: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.DelLove", "getFamilyRemoveLove"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("touid", touid)
            .execute(callback)

    }

    /**
     * type is an Int forwarded unchanged, and a single request serves every type value.
     */
    fun setAdmin(touid: String, type: Int, family_id: String, callback: HttpCallback?) {
        httpClient["Family.SetFamilyAdmin", "getFamilySetAdmin"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("touid", touid)
            .params("type", type)
            .execute(callback)

    }

    /**
     * Sends the target touid with family_id, alongside the caller's uid from CommonAppConfig.
     */
    fun transferFamily(touid: String, family_id: String, callback: HttpCallback?) {
        httpClient["Family.TransferFamily", "getFamilyTransferFamily"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("touid", touid)
            .execute(callback)

    }

    /**
     * id, touid and family_id all go out as given, and none is derived from another.
     */
    fun acceptVerify(
        id: String,
        touid: String,
        family_id: String,
        callback: HttpCallback?
    ) {
        httpClient["Family.VerifyAccept", "getFamilyVerifyAccept"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("touid", touid)
            .params("id", id)
            .execute(callback)

    }

    /**
     * Adds an Int type to the acceptVerify fields, and the method does not branch on its value.
     */
    fun cancelVerifyRefuse(
        type: Int,
        id: String,
        touid: String,
        family_id: String,
        callback: HttpCallback?
    ) {
        httpClient["Family.VerifyCancelRefuse", "getFamilyVerifyCancelRefuse"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("family_id", family_id)
            .params("type", type)
            .params("id", id)
            .params("touid", touid)
            .execute(callback)

    }

}
