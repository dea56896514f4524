/*
 * Runs on the adapter's handler after LoadOrderTask and rebuilds the order detail list from the
 * fetched order. It clears the adapter's sections and appends them in a fixed order, each only
 * under its own condition: car and customer info (type 0), quotation plans (1), fix or project
 * choices (2), progress trace (3), payment (4) and comment (5). Along the way it copies order
 * fields into adapter state and decides readOnly and showContact. It then refreshes the list and
 * tells the activity which bottom buttons to show. A null order only produces a failure toast.
 */
package com.it.technician.order.adapter;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.bean.EditOrderItemBean;
import com.it.technician.bean.FixItemBean;
import com.it.technician.bean.OrderDetailBean;
import com.it.technician.bean.OrderDetailItemBean;
import com.it.technician.bean.ProgressItemBean;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.QuotationItemBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class OrderDetailUpdateTask implements Runnable {
    final LoadOrderTask owner;
    final EditOrderItemBean bean;

    OrderDetailUpdateTask(LoadOrderTask owner, EditOrderItemBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Dismissed before the null check, so the loading spinner closes on both success and
        // failure.
        owner.wait.dismiss();
        if (bean != null) {
            // total stays "0" unless a quotation exists, and it feeds both the END trace text and
            // the payment section.
            String total = "0";
            String state, orderNo, driverTime, km, serviceTime, description, voices, images, chatId, userId, userName, userUrl, lon, la, address, phoneNumber;
            // Both lists are cleared so each load starts from empty and repeated loads do not
            // duplicate sections.
            owner.adapter.sections.clear();
            owner.adapter.removedItems.clear();
            state = bean.getState();
            orderNo = bean.getOrderId();
            driverTime = bean.getAddTime();
            // The odometer value is stored on the adapter as well as on the car item.
            km = owner.adapter.km = bean.getOdometer();
            serviceTime = bean.getAppTime();
            description = bean.getContent();
            voices = bean.getShowVoice();
            images = bean.getShowImgs();
            bean.getPushCount();
            lon = bean.getLongitude();
            la = bean.getLatitude();
            address = bean.getAddress();
            owner.adapter.editOrderInfo = bean.getSellActivityInfo();
            owner.adapter.plate = bean.getPlate();
            owner.adapter.vin = bean.getVIN();
            owner.adapter.carLogo = bean.getBrandLogo();
            owner.adapter.carName = bean.getBrandName();
            owner.adapter.carThirdName = bean.getModel();
            // getUserInfo is dereferenced without a check, so the order must carry user info or
            // this run throws.
            UserInfoItemBean userInfoBean = bean.getUserInfo();
            userId = userInfoBean.getUserId();
            chatId = userInfoBean.getChatId();
            userName = userInfoBean.getNickName();
            userUrl = userInfoBean.getHeadImg();
            phoneNumber = userInfoBean.getPhone();
            OrderDetailBean sectionCarInfo = new OrderDetailBean();
            sectionCarInfo.setSection_type(0);
            sectionCarInfo.setOrderNo(orderNo);
            sectionCarInfo.setItemList(new ArrayList<OrderDetailItemBean>());
            OrderDetailItemBean carInfo = new OrderDetailItemBean();
            carInfo.setItem_type(0);
            carInfo.setCarLogo(owner.adapter.carLogo);
            carInfo.setCarName(owner.adapter.carName);
            carInfo.setCarThirdName(owner.adapter.carThirdName);
            carInfo.setOrderType(owner.adapter.orderType);
            carInfo.setAddTime(driverTime);
            carInfo.setKm(km);
            carInfo.setAppTime(serviceTime);
            carInfo.setContent(description);
            carInfo.setVoices(voices);
            carInfo.setImages(images);
            carInfo.setUserId(userId);
            carInfo.setChatId(chatId);
            carInfo.setUserName(userName);
            carInfo.setUserHeadUrl(userUrl);
            carInfo.setLon(lon);
            carInfo.setLa(la);
            carInfo.setAddress(address);
            carInfo.setPhoneNumber(phoneNumber);
            // Only beauty or refit order types attach the plan item list to the car item.
            if (AppUtils.getInstance().isBeautyOrRefit(owner.adapter.orderType)) {
                carInfo.setFrItemList(bean.getPlanItemList());
            }
            sectionCarInfo.getItemList().add(carInfo);
            owner.adapter.sections.add(sectionCarInfo);
            owner.adapter.quotation = bean.getMyQuotInfo();
            if (owner.adapter.quotation != null) {
                total = owner.adapter.quotation.getTotal();
                List<QuotationItemBean> tempList = owner.adapter.quotation.getItemInfo();
                List<QuotationItemBean> list = new ArrayList<QuotationItemBean>();
                // Quotation items of type "2" are left out of the plan section: types 1, 2 and 1
                // give a section with two plans.
                for (int i = 0; i < tempList.size(); i++) {
                    if (!tempList.get(i).getType().equals("2")) {
                        list.add(tempList.get(i));
                    }
                }
                OrderDetailBean sectionPlans = new OrderDetailBean();
                sectionPlans.setSection_type(1);
                sectionPlans.setPlanCount(list != null ? list.size() : 0);
                sectionPlans.setItemList(new ArrayList<OrderDetailItemBean>());
                for (int i = 0; i < list.size(); i++) {
                    QuotationItemBean planBean = list.get(i);
                    OrderDetailItemBean planItem = new OrderDetailItemBean();
                    planItem.setItem_type(1);
                    planItem.setOption_qInfoId(planBean.getqInfoId());
                    planItem.setOption_id(planBean.getItemId());
                    planItem.setOption_name(planBean.getItemName());
                    planItem.setOption_goodsId(planBean.getGoodsId());
                    planItem.setOption_goodsName(planBean.getGoodsName());
                    planItem.setOption_goodsPrice(planBean.getGoodsPrice());
                    planItem.setOption_manPrice(planBean.getManHourCost());
                    sectionPlans.getItemList().add(planItem);
                    // sentOptions maps each qInfoId to the concatenation of goods id, goods name,
                    // goods price and man-hour cost, so id 7, name A, price 10 and cost 20 store
                    // "7A1020".
                    owner.adapter.sentOptions.put(planBean.getqInfoId(), planBean.getGoodsId() + planBean.getGoodsName() + planBean.getGoodsPrice() + planBean.getManHourCost());
                }
                owner.adapter.sections.add(sectionPlans);
                // CancelRobTask later sends this serviceId, so it is only refreshed when a
                // quotation is present.
                owner.adapter.serviceId = owner.adapter.quotation.getQuotId();
                owner.adapter.refreshTotalPrice();
                owner.adapter.activity.updateYxPrice(owner.adapter.quotation.getTotal());
            }
            // readOnly is true only when the order's techId equals the cached user id; a blank
            // techId leaves it false.
            owner.adapter.readOnly = false;
            if (!StringUtils.isBlank(bean.getTechId())) {
                if (bean.getTechId().equals(CacheManager.getInstance().getUserId())) {
                    owner.adapter.readOnly = true;
                }
            }
            // showContact simply mirrors whether a quotation was returned.
            owner.adapter.showContact = false;
            if (owner.adapter.quotation != null) {
                owner.adapter.showContact = true;
            }
            // The choice section needs a quotation, a writable order and an order type other than
            // "99".
            if (owner.adapter.quotation != null && !owner.adapter.readOnly && !owner.adapter.orderType.equals("99")) {
                OrderDetailBean sectionFixs = new OrderDetailBean();
                sectionFixs.setSection_type(2);
                sectionFixs.setItemList(new ArrayList<OrderDetailItemBean>());
                // For primary service types, planCount is the project count, or 0 for a null inner
                // list; it stays unset when projectList itself is null.
                if (AppUtils.getInstance().isPrimaryServiceType(owner.adapter.orderType)) {
                    if (owner.adapter.projectList != null) {
                        List<ProjectItemBean> projectList = owner.adapter.projectList.getList();
                        sectionFixs.setPlanCount(projectList != null ? projectList.size() : 0);
                    }
                }
                // Primary types with a project list hand the projects to the activity and leave
                // this section's items empty. Otherwise a loaded fixList gives one type-3 header
                // plus one type-4 item per entry, so three fixes make four items.
                if (AppUtils.getInstance().isPrimaryServiceType(owner.adapter.orderType) && owner.adapter.projectList != null) {
                    owner.adapter.activity.showMtProjects(owner.adapter.projectList.getList());
                } else {
                    if (owner.adapter.fixList != null) {
                        OrderDetailItemBean fixItem = new OrderDetailItemBean();
                        fixItem.setItem_type(3);
                        fixItem.setFixBean(owner.adapter.fixList);
                        sectionFixs.getItemList().add(fixItem);
                        List<FixItemBean> fixList = owner.adapter.fixList.getList();
                        for (int i = 0; i < fixList.size(); i++) {
                            OrderDetailItemBean fixItemChild = new OrderDetailItemBean();
                            fixItemChild.setItem_type(4);
                            fixItemChild.setFixItemBean(fixList.get(i));
                            sectionFixs.getItemList().add(fixItemChild);
                        }
                    }
                }
                // The section is appended even when it ended up with no items.
                owner.adapter.sections.add(sectionFixs);
            }
            // beginFix records whether any BEGIN_FIX trace appears, and it later chooses between
            // the start and complete buttons for FIXING orders.
            boolean beginFix = false;
            if (owner.adapter.progressItems != null && owner.adapter.progressItems.size() > 0) {
                OrderDetailBean sectionProgress = new OrderDetailBean();
                sectionProgress.setSection_type(3);
                sectionProgress.setItemList(new ArrayList<OrderDetailItemBean>());
                beginFix = false;
                for (int i = 0; i < owner.adapter.progressItems.size(); i++) {
                    ProgressItemBean itemTemp = (ProgressItemBean) owner.adapter.progressItems.get(i);
                    OrderDetailItemBean orderProgressItem = new OrderDetailItemBean();
                    String traceType = itemTemp.getTraceType();
                    orderProgressItem.setTrace_type(traceType);
                    orderProgressItem.setTrace_images(itemTemp.getImgs());
                    orderProgressItem.setTrace_time(itemTemp.getTraceTime());
                    // Every trace becomes item type 5; only the title and content text depend on
                    // the trace type.
                    if (traceType.equals(Constants.TraceType.ACCEPT_CAR.toString())) {
                        orderProgressItem.setItem_type(5);
                        orderProgressItem.setTrace_title(userName + "的爱车已到店，示例车服正在准备为您服务");
                        String traceContent = itemTemp.getContent();
                        // Non-blank content is wrapped in parentheses, so "late" becomes "(late)",
                        // while blank content gives an empty string.
                        orderProgressItem.setTrace_content(!StringUtils.isBlank(traceContent) ? ("(" + traceContent + ")") : "");
                    } else if (traceType.equals(Constants.TraceType.BEGIN_FIX.toString())) {
                        beginFix = true;
                        orderProgressItem.setItem_type(5);
                        orderProgressItem.setTrace_title(userName + "爱车的服务已开始，预计" + Utils.formatDuration(itemTemp.getDuration()) + "后完成。");
                    } else if (traceType.equals(Constants.TraceType.END.toString())) {
                        orderProgressItem.setItem_type(5);
                        // The END title quotes total, which is "0" when no quotation was loaded.
                        orderProgressItem.setTrace_title(userName + "的" +
                                owner.adapter.carName + "已完成本次服务流程，本次费用共计" + total + "元，已通知客户接车，" +
                                "给客户一些用车建议吧。");
                        String traceContent = itemTemp.getContent();
                        orderProgressItem.setTrace_content(!StringUtils.isBlank(traceContent) ? ("(" + traceContent + ")") : "");
                    } else if (traceType.equals(Constants.TraceType.ADD_ITEM.toString())) {
                        orderProgressItem.setItem_type(5);
                        // Prices go through formatPrice, and the adjusted market price clause is
                        // added only when nowAssess is non-blank.
                        String addItem = userName + "的爱车新增【" + itemTemp.getContent() + "】" + "，市场价增加￥" +
                                AppUtils.getInstance().formatPrice(itemTemp.getAddPrice()) +
                                (StringUtils.isBlank(itemTemp.getNowAssess()) ? "" : ("，市场价调整为￥" + AppUtils.getInstance().formatPrice(itemTemp.getNowAssess()))) +
                                "，优惠价为￥" + AppUtils.getInstance().formatPrice(itemTemp.getNowTotal());
                        orderProgressItem.setTrace_title(addItem);
                    } else if (traceType.equals(Constants.TraceType.DEL_ITEM.toString())) {
                        orderProgressItem.setItem_type(5);
                        String addPrice = itemTemp.getAddPrice();
                        try {
                            // The minus sign is stripped, so "-30" reads as a reduction of 30. A
                            // null addPrice throws here, is caught, and reaches formatPrice as
                            // null.
                            addPrice = addPrice.replace("-", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String delItem = userName + "的爱车删除【" + itemTemp.getContent() + "】" + "，市场价减少￥" +
                                AppUtils.getInstance().formatPrice(addPrice) +
                                (StringUtils.isBlank(itemTemp.getNowAssess()) ? "" : ("，市场价调整为￥" + AppUtils.getInstance().formatPrice(itemTemp.getNowAssess()))) +
                                "，优惠价为￥" + AppUtils.getInstance().formatPrice(itemTemp.getNowTotal());
                        orderProgressItem.setTrace_title(delItem);
                    } else if (traceType.equals(Constants.TraceType.SUGGEST.toString())) {
                        orderProgressItem.setItem_type(5);
                        orderProgressItem.setTrace_title("建议：" + itemTemp.getContent());
                    } else {
                        orderProgressItem.setItem_type(5);
                        String senderUserType = itemTemp.getSenderUserType();
                        // Other trace types show the content, prefixed with the user name in
                        // parentheses only when senderUserType is "1".
                        orderProgressItem.setTrace_title((!StringUtils.isBlank(senderUserType) && senderUserType.equals("1") ? ("(" + userName + ")") : "") + itemTemp.getContent());
                    }
                    sectionProgress.getItemList().add(orderProgressItem);
                }
                owner.adapter.sections.add(sectionProgress);
            }
            try {
                // The payment section appears only for GRADE or END states; a non-numeric state
                // throws, is swallowed, and adds no section.
                if (Integer.parseInt(state) == Constants.OrderState.GRADE.code || Integer.parseInt(state) == Constants.OrderState.END.code) {
                    OrderDetailBean sectionPay = new OrderDetailBean();
                    sectionPay.setSection_type(4);
                    String totalPay = "服务费用共计￥" + AppUtils.getInstance().formatPrice(total) + "，车主" + userName + "已付款。";
                    sectionPay.setPay_tittle(totalPay);
                    sectionPay.setPay_time("");
                    sectionPay.setItemList(new ArrayList<OrderDetailItemBean>());
                    owner.adapter.sections.add(sectionPay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean hasComment = false;
            if (owner.adapter.comment != null) {
                OrderDetailBean sectionComment = new OrderDetailBean();
                sectionComment.setSection_type(5);
                sectionComment.setItemList(new ArrayList<OrderDetailItemBean>());
                sectionComment.setCommentBean(owner.adapter.comment);
                owner.adapter.sections.add(sectionComment);
                try {
                    // selectWhich takes the numeric grade, and a non-numeric grade leaves its
                    // previous value.
                    owner.adapter.selectWhich = Integer.parseInt(owner.adapter.comment.getInfo().getGrade());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // hasComment tests for a non-blank explainTime rather than for the comment itself,
                // and it decides whether END orders hide the buttons.
                hasComment = !StringUtils.isBlank(owner.adapter.comment.getInfo().getExplainTime());
            }
            // Notified only after every section is appended, so the list redraws once from the
            // complete set.
            owner.adapter.notifyDataSetChanged();
            owner.adapter.scrollToBottom();
            owner.adapter.activity.setOrderType(owner.adapter.orderType);
            owner.adapter.activity.updateStatus(state);
            String fromPage = owner.adapter.activity.getFromWhich();
            String buttonState = "";
            // A non-blank entry page overrides the state: new-demand shows the rob button,
            // wait-ensure the send button, and any other page leaves buttonState empty.
            if (!StringUtils.isBlank(fromPage)) {
                if (fromPage.equals("fromNewDemand")) {//新需求大厅直接进入订单详情
                    buttonState = "show_rob";
                } else if (fromPage.equals("fromWaitEnsure")) {//待确认直接进入订单详情
                    buttonState = "show_send";
                }
            } else {
                if (Constants.OrderState.SELECTED_OFFER.toString().equals(state)) {
                    buttonState = "show_pick_car";
                } else if (Constants.OrderState.FIXING.toString().equals(state)) {
                    // A FIXING order with a BEGIN_FIX trace offers complete/add; without one it
                    // offers start.
                    buttonState = beginFix ? "show_complete_add" : "show_start";
                } else if (Constants.OrderState.BALANCE.toString().equals(state) ||
                        Constants.OrderState.PAY.toString().equals(state) ||
                        Constants.OrderState.GRADE.toString().equals(state)) {
                    buttonState = "show_advice_add";
                } else if (Constants.OrderState.END.toString().equals(state)) {
                    // An END order hides the buttons once explainTime is set, otherwise it offers
                    // reply/add.
                    buttonState = hasComment ? "hide" : "show_reply_add";
                }
            }
            owner.adapter.activity.setBottomButtons(buttonState);
            // The user id is passed to the activity only for END orders.
            if (Constants.OrderState.END.toString().equals(state)) {
                owner.adapter.activity.setUserId(userId);
            }
            owner.adapter.activity.showContent();
        } else {
            // A null order, from a failed fetch, ends here with the requestDataFailed toast and no
            // sections rebuilt.
            ToastMaster.showShortToast(owner.adapter.context, owner.adapter.context.getResources().getString(R.string.requestDataFailed));
        }
    }
}
