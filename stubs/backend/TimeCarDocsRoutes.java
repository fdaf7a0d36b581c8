/*
 * Part of the stand-in backend (see BackendServer): the calls of the time-rental invoice, violation, deposit and authentication screens.
 *
 * Served calls (gateway shape; the caller must be signed in):
 *   Invoices
 *   lycxesc/app/invoice/getCustomerInvoicePage          orders not yet invoiced: pageNo, pageSize, businessType ("CDZ"
 *                                                       time rental: the caller's returned/finished rental orders; other
 *                                                       types: those added with Docs.addInvoiceableOrder)
 *   lycxesc/app/invoice/getInvoiceViewInfo              preview of an invoice for invoiceIds (comma-separated order ids),
 *                                                       filled from the caller's common header / e-mail / address
 *   lycxesc/app/invoice/applyForInvoice                 asks for the invoice: the orders become invoiced, a record is kept
 *   lycxesc/app/invoice/getCustomerHistoryInvoicePage   the invoices asked for, newest first: pageNo, pageSize, businessType
 *   lycxesc/app/invoice/getHistoryInvoiceInfo           one of them with its orders: invoiceId
 *   lycxesc/app/invoice/getOrderInvoice                 the id of the invoice asked for on one order: orderId
 *   lycxesc/app/invoice/mineInvoiceInfoTemplateList, saveAndUpdateInvoiceInfoTemplate, deleteInvoiceInfoTemplateList
 *   lycxcrm/mineEmailList, saveOrUpdateEmail, deleteEmail
 *   lycxcrm/mineAddressList, saveOrUpdateAddress, deleteAddress
 *                                                       the saved invoice headers, e-mail and postal addresses (id given:
 *                                                       update; isCommon "1": the only common one of its list)
 *   Violations and repairs (added by tests with Docs.addViolation / Docs.addRepair)
 *   lycxoms/app/Violation/getViolationListByCustomerId     unhandled violations grouped by order, with totals
 *   lycxoms/app/Violation/getViolationHistoryByCustomerId  all violations grouped by order: current, pageSize
 *   lycxoms/app/Violation/getViolationByVoiId              one violation: vioId
 *   lycxoms/app/Violation/uploadViolationHandlePic         the handling receipt of a violation (vioId, pic): it is handled
 *   lycxocs/app/vehicle/repair/getVehicleRepairById        one repair: id
 *   lycxocs/app/vehicle/repair/getVehicleRepairByCustomerId  the caller's repairs: current, pageSize
 *   lycxocs/app/vehicle/repair/getCustomerRepairAndViolation open items (type "1" repair, "2" violation) and the count of
 *                                                       unfinished rental orders
 *   Deposit (amount: the system setting "lycx:deposit"; User.depositType 0 none, 1 paid, 2 waived by credit, 3 refunding)
 *   lycxoms/activeAccount                  payment parameters (sign) of the deposit: account (amount), systemId, payType; the
 *                                          deposit stays unpaid until Docs.markDepositPaid (no real payment here)
 *   lycxoms/tradePayAccount                records a credit freeze: creditAmount, fundAmount, buyerId, outRefundNo; it holds once
 *                                          Docs.markDepositPaid confirms it
 *   lycxoms/fundAuthOperationDetailQuery   "ok" when the deposit is held, otherwise fail
 *   lycxcrm/app/customer/wallet/frozenDeposit  automatic return of the deposit off
 *   lycxoms/merchantsRefund                automatic return on (autoReturn "1"); refused while items are open
 *   Refund of a rental order (status 60 returned early, 61/62 to refund; Docs.refundState per order: "0" asked)
 *   lycxoms/app/updateOrderRefu            what would be refunded (id): refundStatemoney kept back, deductionFees why
 *   lycxoms/app/updateOrderRefund          asks for the refund (id); refused when nothing was paid or it was asked already
 *   Account cancellation (BackendServer's customer/logOff asks checkAccountCancel first): refused with code 100 deposit
 *   held, 102 rental order unfinished, 103 violation open, 104 repair open
 *   Authentication (status 0 none, 1 in review, 2 passed, 3 refused; Docs.review decides)
 *   lycxcrm/app/customer/identity/uploadIdentityPic, identity/approve, identity/getIdentityInfo
 *   lycxcrm/app/customer/driver/uploadDriverPic, driver/getDriverInfo
 *   lycxcrm/app/customer/vehicle/uploadPic, vehicle/getCustomerVehicleInfo
 *
 * State: one Docs per server (TimeCarDocsRoutes.docs(server)), one Account per user; the rental orders are the
 * time-rental orders' (TimeCarRoutes.orders(server)); tests add one with Docs.addRentalOrder.
 */
package backend;

import static backend.BackendServer.parseDouble;
import static backend.BackendServer.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TimeCarDocsRoutes {
    private TimeCarDocsRoutes() {
    }

    private static final Map<BackendServer, Docs> DOCS = Collections.synchronizedMap(new WeakHashMap<BackendServer, Docs>());

    /** The invoice, violation, deposit and authentication records of this server. */
    public static Docs docs(BackendServer server) {
        return DOCS.get(server);
    }

    static void register(BackendServer server) {
        final Docs d = new Docs(server);
        DOCS.put(server, d);

        // invoices
        server.gateway("lycxgateway/lycxesc/app/invoice/getCustomerInvoicePage", c -> d.invoiceableOrders(server.requireCaller(c),
                c.get("businessType"), parseInt(c.get("pageNo"), 1), parseInt(c.get("pageSize"), 20)));
        server.gateway("lycxgateway/lycxesc/app/invoice/getInvoiceViewInfo", c -> d.invoicePreview(server.requireCaller(c),
                c.get("invoiceIds")));
        server.gateway("lycxgateway/lycxesc/app/invoice/applyForInvoice", c -> d.applyForInvoice(server.requireCaller(c), c.params));
        server.gateway("lycxgateway/lycxesc/app/invoice/getCustomerHistoryInvoicePage", c -> d.invoiceHistory(server.requireCaller(c),
                c.get("businessType"), parseInt(c.get("pageNo"), 1), parseInt(c.get("pageSize"), 20)));
        server.gateway("lycxgateway/lycxesc/app/invoice/getHistoryInvoiceInfo", c -> d.invoiceInfo(server.requireCaller(c),
                c.get("invoiceId")));
        server.gateway("lycxgateway/lycxesc/app/invoice/getOrderInvoice", c -> d.orderInvoice(server.requireCaller(c), c.get("orderId")));
        server.gateway("lycxgateway/lycxesc/app/invoice/mineInvoiceInfoTemplateList", c -> d.list(server.requireCaller(c), HEADERS));
        server.gateway("lycxgateway/lycxesc/app/invoice/saveAndUpdateInvoiceInfoTemplate", c -> d.save(server.requireCaller(c), HEADERS,
                c.params, "buyNameType", "buyName", "buyTaxNo", "phone", "address", "buyBankAccount", "bankName"));
        server.gateway("lycxgateway/lycxesc/app/invoice/deleteInvoiceInfoTemplateList", c -> d.delete(server.requireCaller(c), HEADERS,
                c.get("id")));
        server.gateway("lycxgateway/lycxcrm/mineEmailList", c -> d.list(server.requireCaller(c), EMAILS));
        server.gateway("lycxgateway/lycxcrm/saveOrUpdateEmail", c -> d.save(server.requireCaller(c), EMAILS, c.params, "email"));
        server.gateway("lycxgateway/lycxcrm/deleteEmail", c -> d.delete(server.requireCaller(c), EMAILS, c.get("id")));
        server.gateway("lycxgateway/lycxcrm/mineAddressList", c -> d.list(server.requireCaller(c), ADDRESSES));
        server.gateway("lycxgateway/lycxcrm/saveOrUpdateAddress", c -> d.save(server.requireCaller(c), ADDRESSES, c.params,
                "name", "phone", "area", "address", "postalCode"));
        server.gateway("lycxgateway/lycxcrm/deleteAddress", c -> d.delete(server.requireCaller(c), ADDRESSES, c.get("id")));

        // violations and repairs
        server.gateway("lycxgateway/lycxoms/app/Violation/getViolationListByCustomerId", c -> d.currentViolations(server.requireCaller(c)));
        server.gateway("lycxgateway/lycxoms/app/Violation/getViolationHistoryByCustomerId", c -> d.violationHistory(server.requireCaller(c),
                parseInt(c.get("current"), 1), parseInt(c.get("pageSize"), 20)));
        server.gateway("lycxgateway/lycxoms/app/Violation/getViolationByVoiId", c -> d.violation(server.requireCaller(c), c.get("vioId")).json());
        server.gateway("lycxgateway/lycxoms/app/Violation/uploadViolationHandlePic", c -> d.handleViolation(server.requireCaller(c),
                c.get("vioId"), c.get("pic") != null));
        server.gateway("lycxgateway/lycxocs/app/vehicle/repair/getVehicleRepairById", c -> d.repair(server.requireCaller(c), c.get("id")).json());
        server.gateway("lycxgateway/lycxocs/app/vehicle/repair/getVehicleRepairByCustomerId", c -> d.repairs(server.requireCaller(c),
                parseInt(c.get("current"), 1), parseInt(c.get("pageSize"), 20)));
        server.gateway("lycxgateway/lycxocs/app/vehicle/repair/getCustomerRepairAndViolation", c -> d.openItems(server.requireCaller(c)));

        // deposit
        server.gateway("lycxgateway/lycxoms/activeAccount", c -> d.depositPayment(server.requireCaller(c), c.get("account"),
                c.get("payType")));
        server.gateway("lycxgateway/lycxoms/tradePayAccount", c -> d.creditFreeze(server.requireCaller(c), c.get("creditAmount"),
                c.get("fundAmount"), c.get("outRefundNo")));
        server.gateway("lycxgateway/lycxoms/fundAuthOperationDetailQuery", c -> d.depositHeld(server.requireCaller(c)));
        server.gateway("lycxgateway/lycxcrm/app/customer/wallet/frozenDeposit", c -> d.autoReturn(server.requireCaller(c), false));
        server.gateway("lycxgateway/lycxoms/merchantsRefund", c -> d.autoReturn(server.requireCaller(c), "1".equals(c.get("autoReturn"))));
        server.gateway("lycxgateway/lycxoms/app/updateOrderRefu", c -> d.refundInfo(server.requireCaller(c), c.get("id")));
        server.gateway("lycxgateway/lycxoms/app/updateOrderRefund", c -> d.applyRefund(server.requireCaller(c), c.get("id")));

        // authentication
        server.gateway("lycxgateway/lycxcrm/app/customer/identity/uploadIdentityPic", c -> d.uploadIdentity(server.requireCaller(c), c.params));
        server.gateway("lycxgateway/lycxcrm/app/customer/identity/approve", c -> d.submitIdentity(server.requireCaller(c)));
        server.gateway("lycxgateway/lycxcrm/app/customer/identity/getIdentityInfo", c -> d.identityInfo(server.requireCaller(c)));
        server.gateway("lycxgateway/lycxcrm/app/customer/driver/uploadDriverPic", c -> d.uploadDriver(server.requireCaller(c), c.params));
        server.gateway("lycxgateway/lycxcrm/app/customer/driver/getDriverInfo", c -> d.driverInfo(server.requireCaller(c)));
        server.gateway("lycxgateway/lycxcrm/app/customer/vehicle/uploadPic", c -> d.uploadVehicle(server.requireCaller(c), c.params));
        server.gateway("lycxgateway/lycxcrm/app/customer/vehicle/getCustomerVehicleInfo", c -> d.vehicleInfo(server.requireCaller(c)));
    }

    /**
     * What stops an account from being cancelled (customer/logOff answers "fail" with the code as its message, as the
     * cancel screen reads it): "100" a deposit not returned, "102" an unfinished rental order, "103" a violation not
     * handled, "104" a repair not finished.
     */
    public static void checkAccountCancel(BackendServer server, BackendState.User user) {
        Docs d = docs(server);
        if (d == null) {
            return;
        }
        synchronized (d) {
            Account a = d.account(user);
            if (!"0".equals(user.depositType)) {
                throw new BackendState.BackendError("100");
            }
            if (d.unfinishedOrders(user) > 0) {
                throw new BackendState.BackendError("102");
            }
            for (Violation v : a.violations) {
                if (!v.handled) {
                    throw new BackendState.BackendError("103");
                }
            }
            for (Repair r : a.repairs) {
                if (r.open()) {
                    throw new BackendState.BackendError("104");
                }
            }
        }
    }

    /**
     * The deposit fields the deposit screens read from the signed-in user's info (deposit, freeDeposit,
     * autoReturnDeposit) and the realName of the identity upload (the bank card's holder), for the server's
     * user-info answer to add.
     */
    public static void addDepositFields(BackendServer server, BackendState.User user, JsonObject info) {
        Docs d = docs(server);
        if (d == null) {
            return;
        }
        synchronized (d) {
            Account a = d.account(user);
            info.addProperty("deposit", money(a.deposit));
            info.addProperty("freeDeposit", money(a.freeDeposit));
            info.addProperty("autoReturnDeposit", a.autoReturnDeposit);
            info.addProperty("realName", a.identity.get("realName"));
        }
    }

    static final String HEADERS = "headers";
    static final String EMAILS = "emails";
    static final String ADDRESSES = "addresses";


    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** One page (1-based) of rows as {records, pages, total, current, size}. */
    private static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        int pages = (rows.size() + size - 1) / size;
        JsonArray records = new JsonArray();
        int from = (Math.max(1, pageNo) - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            records.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("pages", pages);
        data.addProperty("total", rows.size());
        data.addProperty("current", Math.max(1, pageNo));
        data.addProperty("size", size);
        return data;
    }

    // ------------------------------------------------------------------------------ state

    /** An order that can be invoiced (other than the rental orders, which are read live). */
    public static final class InvoiceableOrder {
        public final String id;
        public final String busType;
        public final long start;
        public final long end;
        public final String fieldOne;
        public final String fieldTwo;
        public final double fare;

        InvoiceableOrder(String id, String busType, long start, long end, String fieldOne, String fieldTwo, double fare) {
            this.id = id;
            this.busType = busType;
            this.start = start;
            this.end = end;
            this.fieldOne = fieldOne;
            this.fieldTwo = fieldTwo;
            this.fare = fare;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("busType", busType);
            o.addProperty("startTime", time(start));
            o.addProperty("endTime", time(end));
            o.addProperty("fieldOne", fieldOne);
            o.addProperty("fieldTwo", fieldTwo);
            o.addProperty("actualFare", money(fare));
            o.addProperty("invType", "1");
            return o;
        }
    }

    /** An invoice asked for; status "0" being issued, "1" issued (Docs.issueInvoice), as the invoice screens read it. */
    public static final class Invoice {
        public final String id;
        public final String busType;
        public final long created;
        public final List<InvoiceableOrder> orders;
        public final Map<String, String> fields;
        public String status = "0";

        Invoice(String id, String busType, long created, List<InvoiceableOrder> orders, Map<String, String> fields) {
            this.id = id;
            this.busType = busType;
            this.created = created;
            this.orders = orders;
            this.fields = fields;
        }

        double amount() {
            double sum = 0;
            for (InvoiceableOrder o : orders) {
                sum += o.fare;
            }
            return sum;
        }
    }

    public static final class Violation {
        public final String vioId;
        public final String orderId;
        public final String outTradeNo;
        public final String rentBranchName;
        public final String plateNumber;
        public final String violationDate;
        public final String cityName;
        public final String violationPlace;
        public final String violationContent;
        public final int points;
        public final double fine;
        public final String contact;
        public String imgUrl = "";
        public boolean handled;

        Violation(String vioId, String orderId, String outTradeNo, String rentBranchName, String plateNumber, String violationDate,
                  String cityName, String violationPlace, String violationContent, int points, double fine, String contact) {
            this.vioId = vioId;
            this.orderId = orderId;
            this.outTradeNo = outTradeNo;
            this.rentBranchName = rentBranchName;
            this.plateNumber = plateNumber;
            this.violationDate = violationDate;
            this.cityName = cityName;
            this.violationPlace = violationPlace;
            this.violationContent = violationContent;
            this.points = points;
            this.fine = fine;
            this.contact = contact;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("vioId", vioId);
            o.addProperty("violationDate", violationDate);
            o.addProperty("violationPlace", violationPlace);
            o.addProperty("violationContent", violationContent);
            o.addProperty("plateNumber", plateNumber);
            o.addProperty("points", String.valueOf(points));
            o.addProperty("fine", money(fine));
            o.addProperty("imgUrl", imgUrl);
            o.addProperty("contact", contact);
            return o;
        }
    }

    /** A repair order; status "1" applied, "2" in progress, "3" done, "9" cancelled. */
    public static final class Repair {
        public final String id;
        public final String orderNo;
        public final String returnBranchName;
        public final String plateNumber;
        public final String chargingStartDate;
        public final String chargingEndDate;
        public final String details;
        public final double repairAmount;
        public final String applicationTime;
        public String status = "1";
        public String imgUrl = "";

        Repair(String id, String orderNo, String returnBranchName, String plateNumber, String chargingStartDate,
               String chargingEndDate, String details, double repairAmount, String applicationTime) {
            this.id = id;
            this.orderNo = orderNo;
            this.returnBranchName = returnBranchName;
            this.plateNumber = plateNumber;
            this.chargingStartDate = chargingStartDate;
            this.chargingEndDate = chargingEndDate;
            this.details = details;
            this.repairAmount = repairAmount;
            this.applicationTime = applicationTime;
        }

        boolean open() {
            return "1".equals(status) || "2".equals(status);
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("orderNo", orderNo);
            o.addProperty("returnBranchName", returnBranchName);
            o.addProperty("plateNumber", plateNumber);
            o.addProperty("chargingStartDate", chargingStartDate);
            o.addProperty("chargingEndDate", chargingEndDate);
            o.addProperty("details", details);
            o.addProperty("repairAmount", money(repairAmount));
            o.addProperty("applicationTime", applicationTime);
            o.addProperty("status", status);
            o.addProperty("imgUrl", imgUrl);
            return o;
        }
    }

    /** What one user has here. */
    public static final class Account {
        final Map<String, List<JsonObject>> templates = new HashMap<>();
        public final List<InvoiceableOrder> invoiceable = new ArrayList<>();
        public final Set<String> invoicedOrderIds = new LinkedHashSet<>();
        public final List<Invoice> invoices = new ArrayList<>();
        public final List<Violation> violations = new ArrayList<>();
        public final List<Repair> repairs = new ArrayList<>();
        /** Deposit: amount held, part waived by credit, automatic return ("0" off, "1" on). */
        public double deposit;
        public double freeDeposit;
        public String autoReturnDeposit = "0";
        /** A deposit payment asked for and not yet confirmed: {amount, credit part} (null: none). */
        double[] pendingDeposit;
        public final Map<String, String> identity = new HashMap<>();
        public final Map<String, String> driver = new HashMap<>();
        public final Map<String, String> vehicle = new HashMap<>();
        public String driverRejectCause = "";
        public String vehicleRejectCause = "";

        List<JsonObject> templates(String kind) {
            List<JsonObject> list = templates.get(kind);
            if (list == null) {
                list = new ArrayList<>();
                templates.put(kind, list);
            }
            return list;
        }
    }

    public static final class Docs {
        /** Weak, as the server's map holds this weakly keyed by the server. */
        private final WeakReference<BackendServer> server;
        private final Map<Integer, Account> accounts = new HashMap<>();
        private int nextId = 90001;

        Docs(BackendServer server) {
            this.server = new WeakReference<>(server);
        }

        public synchronized Account account(BackendState.User user) {
            Account a = accounts.get(user.id);
            if (a == null) {
                a = new Account();
                accounts.put(user.id, a);
            }
            return a;
        }

        private String newId() {
            return String.valueOf(nextId++);
        }

        private List<TimeCarRoutes.Order> rentalOrders(BackendState.User user) {
            BackendServer s = server.get();
            TimeCarRoutes.Orders all = s == null ? null : TimeCarRoutes.orders(s);
            List<TimeCarRoutes.Order> mine = new ArrayList<>();
            if (all != null) {
                synchronized (all) {
                    for (TimeCarRoutes.Order o : all.orders) {
                        if (o.userId == user.id) {
                            mine.add(o);
                        }
                    }
                }
            }
            return mine;
        }

        // ---------------------------------------------------------------- for tests

        /** An order of another business (e.g. "WYC" online car, "DBC") that the user can have invoiced. */
        public synchronized InvoiceableOrder addInvoiceableOrder(BackendState.User user, String busType, long start, long end,
                                                                 String fieldOne, String fieldTwo, double fare) {
            InvoiceableOrder o = new InvoiceableOrder(newId(), busType, start, end, fieldOne, fieldTwo, fare);
            account(user).invoiceable.add(o);
            return o;
        }

        /** The invoice was issued. */
        public synchronized void issueInvoice(String invoiceId) {
            for (Account a : accounts.values()) {
                for (Invoice i : a.invoices) {
                    if (i.id.equals(invoiceId)) {
                        i.status = "1";
                    }
                }
            }
        }

        public synchronized Violation addViolation(BackendState.User user, String orderId, String outTradeNo, String rentBranchName,
                                                   String plateNumber, String violationDate, String cityName, String violationPlace,
                                                   String violationContent, int points, double fine, String contact) {
            Violation v = new Violation(newId(), orderId, outTradeNo, rentBranchName, plateNumber, violationDate, cityName,
                    violationPlace, violationContent, points, fine, contact);
            account(user).violations.add(v);
            return v;
        }

        public synchronized Repair addRepair(BackendState.User user, String orderNo, String returnBranchName, String plateNumber,
                                             String chargingStartDate, String chargingEndDate, String details, double amount,
                                             String applicationTime) {
            Repair r = new Repair(newId(), orderNo, returnBranchName, plateNumber, chargingStartDate, chargingEndDate, details,
                    amount, applicationTime);
            account(user).repairs.add(r);
            return r;
        }

        /** The deposit payment (or credit freeze) asked for went through. */
        public synchronized void markDepositPaid(BackendState.User user) {
            Account a = account(user);
            if (a.pendingDeposit == null) {
                throw new IllegalStateException("no deposit payment asked for");
            }
            a.deposit = a.pendingDeposit[0];
            a.freeDeposit = a.pendingDeposit[1];
            a.pendingDeposit = null;
            user.depositType = a.freeDeposit >= a.deposit && a.deposit > 0 ? "2" : "1";
        }

        /** Decides a review: kind "identity", "driver" or "vehicle". */
        public synchronized void review(BackendState.User user, String kind, boolean passed, String rejectCause) {
            String status = passed ? "2" : "3";
            Account a = account(user);
            switch (kind) {
                case "identity":
                    user.identityStatus = status;
                    break;
                case "driver":
                    user.driverStatus = status;
                    a.driverRejectCause = passed ? "" : nz(rejectCause);
                    break;
                case "vehicle":
                    user.customerVehicleStatus = status;
                    a.vehicleRejectCause = passed ? "" : nz(rejectCause);
                    break;
                default:
                    throw new IllegalArgumentException(kind);
            }
        }

        /** A time-rental order of the user at the first branch, from start for days, moved to status (paid unless 30). */
        public TimeCarRoutes.Order addRentalOrder(BackendState.User user, int status, long start, int days) {
            BackendServer s = server.get();
            TimeCarRoutes.Orders orders = TimeCarRoutes.orders(s);
            TimeTabRoutes.Data tab = TimeTabRoutes.data(s);
            TimeTabRoutes.CarModel model = tab.models.get(0);
            JsonObject o = (JsonObject) orders.confirm(user, model.branchId, model.id, "5", String.valueOf(start),
                    String.valueOf(start + days * 24L * 3600_000L), null, null, null, null, null, start);
            TimeCarRoutes.Order order = orders.find(o.get("id").getAsString());
            order.status = status;
            return order;
        }

        // ---------------------------------------------------------------- refund of a rental order

        /** Refund state per order id: "0" asked (in progress), "1" refunded. */
        public final Map<String, String> refundState = new HashMap<>();

        private TimeCarRoutes.Order refundable(BackendState.User user, String id) {
            TimeCarRoutes.Order order = null;
            for (TimeCarRoutes.Order o : rentalOrders(user)) {
                if (o.id.equals(id)) {
                    order = o;
                }
            }
            if (order == null) {
                throw new BackendState.BackendError("订单不存在");
            }
            if (order.status != 60 && order.status != 61 && order.status != 62) {
                throw new BackendState.BackendError("当前订单状态不可退款");
            }
            if (order.payFare <= 0) {
                throw new BackendState.BackendError("该订单未支付，无可退金额");
            }
            if (refundState.containsKey(id)) {
                throw new BackendState.BackendError("退款申请已提交");
            }
            return order;
        }

        /** Returned early (60): one day's service fee is kept back; refunds the platform decided (61/62): nothing. */
        private double keptBack(TimeCarRoutes.Order o) {
            return o.status == 60 ? Math.min(o.payFare, o.model.serviceFeePerDay) : 0;
        }

        synchronized JsonElement refundInfo(BackendState.User user, String id) {
            TimeCarRoutes.Order o = refundable(user, id);
            double kept = keptBack(o);
            JsonObject data = new JsonObject();
            data.addProperty("refundStatemoney", kept);
            data.addProperty("deductionFees", kept > 0 ? "提前还车扣除一天基本服务费" : "无扣除费用");
            return data;
        }

        synchronized JsonElement applyRefund(BackendState.User user, String id) {
            refundable(user, id);
            refundState.put(id, "0");
            return null;
        }

        // ---------------------------------------------------------------- invoices

        /** The user's orders of this business that are paid and done and not yet invoiced, newest first. */
        private List<InvoiceableOrder> invoiceable(BackendState.User user, String busType) {
            Account a = account(user);
            List<InvoiceableOrder> list = new ArrayList<>();
            if (busType == null || "CDZ".equals(busType)) {
                for (TimeCarRoutes.Order o : rentalOrders(user)) {
                    if ((o.status == 36 || o.status == 50) && !a.invoicedOrderIds.contains(o.id)) {
                        list.add(new InvoiceableOrder(o.id, "CDZ", o.start, o.end, o.branch == null ? "" : o.branch.name,
                                o.model == null ? "" : o.model.modelName, o.payFare));
                    }
                }
            }
            for (InvoiceableOrder o : a.invoiceable) {
                if ((busType == null || busType.equals(o.busType)) && !a.invoicedOrderIds.contains(o.id)) {
                    list.add(o);
                }
            }
            Collections.sort(list, (x, y) -> Long.compare(y.end, x.end));
            return list;
        }

        synchronized JsonElement invoiceableOrders(BackendState.User user, String busType, int pageNo, int pageSize) {
            List<JsonObject> rows = new ArrayList<>();
            for (InvoiceableOrder o : invoiceable(user, busType)) {
                rows.add(o.json());
            }
            return page(rows, pageNo, pageSize);
        }

        private List<InvoiceableOrder> chosen(BackendState.User user, String invoiceIds) {
            List<InvoiceableOrder> open = invoiceable(user, null);
            List<InvoiceableOrder> chosen = new ArrayList<>();
            for (String id : nz(invoiceIds).split(",")) {
                String want = id.trim();
                if (want.isEmpty()) {
                    continue;
                }
                InvoiceableOrder found = null;
                for (InvoiceableOrder o : open) {
                    if (o.id.equals(want)) {
                        found = o;
                    }
                }
                if (found == null) {
                    throw new BackendState.BackendError("订单不存在或已开具发票");
                }
                if (!chosen.isEmpty() && !chosen.get(0).busType.equals(found.busType)) {
                    throw new BackendState.BackendError("请选择同一业务的订单");
                }
                chosen.add(found);
            }
            if (chosen.isEmpty()) {
                throw new BackendState.BackendError("请先选择订单");
            }
            return chosen;
        }

        private JsonObject common(BackendState.User user, String kind) {
            for (JsonObject t : account(user).templates(kind)) {
                if (t.get("isCommon").getAsInt() == 1) {
                    return t;
                }
            }
            return new JsonObject();
        }

        private static String str(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
        }

        synchronized JsonElement invoicePreview(BackendState.User user, String invoiceIds) {
            List<InvoiceableOrder> orders = chosen(user, invoiceIds);
            JsonObject header = common(user, HEADERS);
            JsonObject email = common(user, EMAILS);
            JsonObject address = common(user, ADDRESSES);
            double total = 0;
            JsonArray list = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (InvoiceableOrder o : orders) {
                total += o.fare;
                JsonObject row = new JsonObject();
                row.addProperty("goodsName", goodsName(o.busType));
                row.addProperty("invoiceAmount", money(o.fare));
                row.addProperty("sellName", "租赁服务");
                list.add(row);
                ids.append(ids.length() > 0 ? "," : "").append(o.id);
            }
            JsonObject data = new JsonObject();
            data.addProperty("invoiceIds", ids.toString());
            data.addProperty("totalAmount", money(total));
            data.addProperty("goodsName", goodsName(orders.get(0).busType));
            data.addProperty("invType", 1);
            data.addProperty("buyType", str(header, "buyNameType"));
            data.addProperty("buyName", str(header, "buyName"));
            data.addProperty("buyTaxNo", str(header, "buyTaxNo"));
            data.addProperty("bankAccount", str(header, "buyBankAccount"));
            data.addProperty("bankName", str(header, "bankName"));
            data.addProperty("bankPhone", str(header, "phone"));
            data.addProperty("bankAddress", str(header, "address"));
            data.addProperty("email", str(email, "email"));
            data.addProperty("receivingName", str(address, "name"));
            data.addProperty("receivingPhone", str(address, "phone"));
            data.addProperty("userArea", str(address, "area"));
            data.addProperty("userAddress", str(address, "address"));
            data.addProperty("receivingAddress", str(address, "area") + str(address, "address"));
            data.addProperty("postalCode", str(address, "postalCode"));
            data.add("invoiceInfoList", list);
            return data;
        }

        private static String goodsName(String busType) {
            return "CDZ".equals(busType) ? "汽车租赁服务" : "客运服务";
        }

        synchronized JsonElement applyForInvoice(BackendState.User user, Map<String, String> p) {
            List<InvoiceableOrder> orders = chosen(user, p.get("invoiceIds"));
            String busType = p.get("busType");
            if (!"0".equals(busType) && !"1".equals(busType)) {
                throw new BackendState.BackendError("请选择抬头类型");
            }
            if (nz(p.get("buyName")).trim().isEmpty()) {
                throw new BackendState.BackendError("请填写发票抬头");
            }
            if ("1".equals(busType) && nz(p.get("buyTaxNo")).trim().isEmpty()) {
                throw new BackendState.BackendError("请填写税号");
            }
            String invType = p.get("invType");
            if ("2".equals(invType)) {
                if (nz(p.get("userName")).trim().isEmpty() || nz(p.get("userPhone")).trim().isEmpty()
                        || nz(p.get("userAddress")).trim().isEmpty()) {
                    throw new BackendState.BackendError("请填写收件地址");
                }
            } else if ("51".equals(invType)) {
                if (nz(p.get("buyEmail")).trim().isEmpty()) {
                    throw new BackendState.BackendError("请填写电子邮箱");
                }
            } else {
                throw new BackendState.BackendError("请选择发票类型");
            }
            Map<String, String> fields = new HashMap<>(p);
            Account a = account(user);
            Invoice invoice = new Invoice(newId(), orders.get(0).busType, System.currentTimeMillis(), orders, fields);
            a.invoices.add(0, invoice);
            for (InvoiceableOrder o : orders) {
                a.invoicedOrderIds.add(o.id);
            }
            return null;
        }

        synchronized JsonElement invoiceHistory(BackendState.User user, String busType, int pageNo, int pageSize) {
            List<JsonObject> rows = new ArrayList<>();
            for (Invoice i : account(user).invoices) {
                if (busType != null && !busType.isEmpty() && !busType.equals(i.busType)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("invoiceId", i.id);
                o.addProperty("busType", i.busType);
                o.addProperty("status", i.status);
                o.addProperty("goodsName", goodsName(i.busType));
                o.addProperty("invType", nz(i.fields.get("invType")));
                o.addProperty("amountWithTax", money(i.amount()));
                o.addProperty("bizDate", time(i.created));
                rows.add(o);
            }
            return page(rows, pageNo, pageSize);
        }

        synchronized JsonElement invoiceInfo(BackendState.User user, String invoiceId) {
            for (Invoice i : account(user).invoices) {
                if (i.id.equals(invoiceId)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("status", i.status);
                    data.addProperty("buyName", nz(i.fields.get("buyName")));
                    data.addProperty("buyTaxNo", nz(i.fields.get("buyTaxNo")));
                    data.addProperty("bizDate", time(i.created));
                    data.addProperty("amountWithTax", money(i.amount()));
                    data.addProperty("goodsName", goodsName(i.busType));
                    // Paper invoices (invType "2") go by post to userName/userPhone/userArea+userAddress;
                    // electronic ones (invType "51") by e-mail to buyEmail.
                    data.addProperty("receivingName", nz(i.fields.get("userName")));
                    data.addProperty("receivingPhone", nz(i.fields.get("userPhone")));
                    data.addProperty("email", nz(i.fields.get("buyEmail")));
                    data.addProperty("invType", nz(i.fields.get("invType")));
                    data.addProperty("receivingAddress", nz(i.fields.get("userArea")) + nz(i.fields.get("userAddress")));
                    JsonArray list = new JsonArray();
                    for (InvoiceableOrder o : i.orders) {
                        JsonObject row = new JsonObject();
                        row.addProperty("orderId", o.id);
                        row.addProperty("orderNo", o.id);
                        row.addProperty("fieldOne", o.fieldOne);
                        row.addProperty("fieldTwo", o.fieldTwo);
                        row.addProperty("startTime", time(o.start));
                        row.addProperty("endTime", time(o.end));
                        row.addProperty("busType", o.busType);
                        list.add(row);
                    }
                    data.add("orderInfoList", list);
                    return data;
                }
            }
            throw new BackendState.BackendError("发票不存在");
        }

        /** The id of the invoice asked for on this order. */
        synchronized JsonElement orderInvoice(BackendState.User user, String orderId) {
            for (Invoice i : account(user).invoices) {
                for (InvoiceableOrder o : i.orders) {
                    if (o.id.equals(orderId)) {
                        return new com.google.gson.JsonPrimitive(i.id);
                    }
                }
            }
            throw new BackendState.BackendError("该订单未开具发票");
        }

        synchronized JsonElement list(BackendState.User user, String kind) {
            JsonArray list = new JsonArray();
            for (JsonObject t : account(user).templates(kind)) {
                list.add(t.deepCopy());
            }
            return list;
        }

        /** Adds (no id) or updates (id) a saved header / e-mail / address with these fields. */
        synchronized JsonElement save(BackendState.User user, String kind, Map<String, String> p, String... keys) {
            List<JsonObject> list = account(user).templates(kind);
            String id = p.get("id");
            JsonObject t = null;
            if (id != null && !id.isEmpty()) {
                for (JsonObject x : list) {
                    if (id.equals(str(x, "id"))) {
                        t = x;
                    }
                }
                if (t == null) {
                    throw new BackendState.BackendError("记录不存在");
                }
            }
            String first = p.get(keys[0]);
            if (first == null || first.trim().isEmpty()) {
                throw new BackendState.BackendError("信息不完整");
            }
            if (t == null) {
                t = new JsonObject();
                t.addProperty("id", newId());
                t.addProperty("isCommon", 0);
                list.add(t);
            }
            for (String k : keys) {
                if (p.containsKey(k)) {
                    t.addProperty(k, p.get(k));
                }
            }
            boolean common = "1".equals(p.get("isCommon"));
            if (common) {
                for (JsonObject x : list) {
                    x.addProperty("isCommon", 0);
                }
            }
            t.addProperty("isCommon", common ? 1 : 0);
            return null;
        }

        synchronized JsonElement delete(BackendState.User user, String kind, String id) {
            List<JsonObject> list = account(user).templates(kind);
            for (int i = 0; i < list.size(); i++) {
                if (str(list.get(i), "id").equals(id)) {
                    list.remove(i);
                    return null;
                }
            }
            throw new BackendState.BackendError("记录不存在");
        }

        // ---------------------------------------------------------------- violations and repairs

        /** Violations grouped by order (first seen first), each group with its point and fine totals. */
        private List<JsonObject> byOrder(List<Violation> violations) {
            Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (Violation v : violations) {
                JsonObject g = groups.get(v.orderId);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("orderId", v.orderId);
                    g.addProperty("outTradeNo", v.outTradeNo);
                    g.addProperty("rentBranchName", v.rentBranchName);
                    g.addProperty("plateNumber", v.plateNumber);
                    g.addProperty("points", "0");
                    g.addProperty("fine", money(0));
                    g.add("violationList", new JsonArray());
                    groups.put(v.orderId, g);
                }
                g.addProperty("points", String.valueOf(Integer.parseInt(g.get("points").getAsString()) + v.points));
                g.addProperty("fine", money(Double.parseDouble(g.get("fine").getAsString()) + v.fine));
                JsonObject row = new JsonObject();
                row.addProperty("vioId", v.vioId);
                row.addProperty("violationDate", v.violationDate);
                row.addProperty("cityName", v.cityName);
                row.addProperty("violationPlace", v.violationPlace);
                g.getAsJsonArray("violationList").add(row);
            }
            return new ArrayList<>(groups.values());
        }

        synchronized JsonElement currentViolations(BackendState.User user) {
            List<Violation> open = new ArrayList<>();
            int points = 0;
            double fine = 0;
            for (Violation v : account(user).violations) {
                if (!v.handled) {
                    open.add(v);
                    points += v.points;
                    fine += v.fine;
                }
            }
            JsonArray records = new JsonArray();
            for (JsonObject g : byOrder(open)) {
                records.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("numberOfViolations", String.valueOf(open.size()));
            data.addProperty("scoreViolation", String.valueOf(points));
            data.addProperty("violationAmount", money(fine));
            return data;
        }

        synchronized JsonElement violationHistory(BackendState.User user, int current, int pageSize) {
            return page(byOrder(account(user).violations), current, pageSize);
        }

        synchronized Violation violation(BackendState.User user, String vioId) {
            for (Violation v : account(user).violations) {
                if (v.vioId.equals(vioId)) {
                    return v;
                }
            }
            throw new BackendState.BackendError("违章记录不存在");
        }

        synchronized JsonElement handleViolation(BackendState.User user, String vioId, boolean picture) {
            Violation v = violation(user, vioId);
            if (!picture) {
                throw new BackendState.BackendError("请上传处理凭证");
            }
            v.handled = true;
            BackendServer s = server.get();
            v.imgUrl = (s == null ? "" : s.baseUrl()) + "h5/violation/" + v.vioId + ".jpg";
            return null;
        }

        synchronized Repair repair(BackendState.User user, String id) {
            for (Repair r : account(user).repairs) {
                if (r.id.equals(id)) {
                    return r;
                }
            }
            throw new BackendState.BackendError("维修记录不存在");
        }

        synchronized JsonElement repairs(BackendState.User user, int current, int pageSize) {
            List<JsonObject> rows = new ArrayList<>();
            for (Repair r : account(user).repairs) {
                rows.add(r.json());
            }
            return page(rows, current, pageSize);
        }

        private int unfinishedOrders(BackendState.User user) {
            int n = 0;
            for (TimeCarRoutes.Order o : rentalOrders(user)) {
                if (o.booked() || o.running()) {
                    n++;
                }
            }
            return n;
        }

        private List<JsonObject> openItemRows(BackendState.User user) {
            List<JsonObject> rows = new ArrayList<>();
            Account a = account(user);
            for (Repair r : a.repairs) {
                if (r.open()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", "1");
                    o.addProperty("abnormalId", r.id);
                    o.addProperty("orderNo", r.orderNo);
                    o.addProperty("rentBranchName", r.returnBranchName);
                    o.addProperty("plateNumber", r.plateNumber);
                    o.addProperty("createTime", r.applicationTime);
                    rows.add(o);
                }
            }
            for (Violation v : a.violations) {
                if (!v.handled) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", "2");
                    o.addProperty("abnormalId", v.vioId);
                    o.addProperty("orderNo", v.outTradeNo);
                    o.addProperty("rentBranchName", v.rentBranchName);
                    o.addProperty("plateNumber", v.plateNumber);
                    o.addProperty("createTime", v.violationDate);
                    rows.add(o);
                }
            }
            return rows;
        }

        synchronized JsonElement openItems(BackendState.User user) {
            JsonArray list = new JsonArray();
            for (JsonObject o : openItemRows(user)) {
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("abnormalList", list);
            data.addProperty("orderCount", String.valueOf(unfinishedOrders(user)));
            return data;
        }

        // ---------------------------------------------------------------- deposit

        private double depositAmount() {
            BackendServer s = server.get();
            String[] setting = s == null ? null : s.state().systemSetting("lycx:deposit");
            return setting == null ? 0 : parseDouble(setting[2], 0);
        }

        synchronized JsonElement depositPayment(BackendState.User user, String amount, String payType) {
            if (!"0".equals(user.depositType)) {
                throw new BackendState.BackendError("您已交纳保证金");
            }
            double due = depositAmount();
            if (due <= 0 || Math.abs(parseDouble(amount, 0) - due) > 0.001) {
                throw new BackendState.BackendError("保证金金额有误");
            }
            Account a = account(user);
            a.pendingDeposit = new double[]{due, 0};
            JsonObject data = new JsonObject();
            data.addProperty("sign", "deposit-" + user.id + "-" + nz(payType) + "-" + money(due));
            return data;
        }

        synchronized JsonElement creditFreeze(BackendState.User user, String creditAmount, String fundAmount, String outRequestNo) {
            if (nz(outRequestNo).isEmpty()) {
                throw new BackendState.BackendError("缺少授权单号");
            }
            double credit = parseDouble(creditAmount, 0);
            double fund = parseDouble(fundAmount, 0);
            account(user).pendingDeposit = new double[]{credit + fund, credit};
            return null;
        }

        synchronized JsonElement depositHeld(BackendState.User user) {
            if ("0".equals(user.depositType)) {
                throw new BackendState.BackendError("未查询到保证金交纳记录");
            }
            JsonObject data = new JsonObject();
            Account a = account(user);
            data.addProperty("deposit", money(a.deposit));
            data.addProperty("freeDeposit", money(a.freeDeposit));
            data.addProperty("autoReturnDeposit", a.autoReturnDeposit);
            return data;
        }

        synchronized JsonElement autoReturn(BackendState.User user, boolean on) {
            if ("0".equals(user.depositType)) {
                throw new BackendState.BackendError("您还未交纳保证金");
            }
            if (on && (!openItemRows(user).isEmpty() || unfinishedOrders(user) > 0)) {
                throw new BackendState.BackendError("您还有异常待处理事项，请先处理！");
            }
            account(user).autoReturnDeposit = on ? "1" : "0";
            return null;
        }

        // ---------------------------------------------------------------- authentication

        private static void require(Map<String, String> p, String key, String message) {
            if (nz(p.get(key)).trim().isEmpty()) {
                throw new BackendState.BackendError(message);
            }
        }

        private String pictureUrl(BackendState.User user, String what) {
            BackendServer s = server.get();
            return (s == null ? "" : s.baseUrl()) + "h5/pic/" + user.id + "/" + what + ".jpg";
        }

        synchronized JsonElement uploadIdentity(BackendState.User user, Map<String, String> p) {
            if ("1".equals(user.identityStatus) || "2".equals(user.identityStatus)) {
                throw new BackendState.BackendError("实名信息已提交");
            }
            require(p, "realName", "请输入真实姓名");
            require(p, "identityNo", "请输入身份证号");
            require(p, "pic", "请上传身份证人像面");
            require(p, "backPic", "请上传身份证国徽面");
            Map<String, String> identity = account(user).identity;
            identity.put("realName", p.get("realName").trim());
            identity.put("identityNo", p.get("identityNo").trim());
            identity.put("identityUrl", pictureUrl(user, "identity"));
            identity.put("identityBackUrl", pictureUrl(user, "identityBack"));
            return null;
        }

        synchronized JsonElement submitIdentity(BackendState.User user) {
            if (account(user).identity.isEmpty()) {
                throw new BackendState.BackendError("请先上传身份证");
            }
            if (!"2".equals(user.identityStatus)) {
                user.identityStatus = "1";
            }
            return null;
        }

        synchronized JsonElement identityInfo(BackendState.User user) {
            Map<String, String> identity = account(user).identity;
            if (identity.isEmpty()) {
                throw new BackendState.BackendError("暂无实名信息");
            }
            JsonObject info = new JsonObject();
            for (Map.Entry<String, String> e : identity.entrySet()) {
                info.addProperty(e.getKey(), e.getValue());
            }
            JsonObject data = new JsonObject();
            data.add("identityInfo", info);
            return data;
        }

        synchronized JsonElement uploadDriver(BackendState.User user, Map<String, String> p) {
            if ("1".equals(user.driverStatus) || "2".equals(user.driverStatus)) {
                throw new BackendState.BackendError("驾驶证信息已提交");
            }
            require(p, "realName", "请输入真实姓名");
            require(p, "driverNo", "请输入驾驶证号码");
            require(p, "drivingModel", "请输入准驾车型");
            require(p, "receiveDate", "请选择初次领证日期");
            require(p, "termOfValidity", "请选择有效期限");
            require(p, "pic", "请上传驾驶证正面");
            Map<String, String> driver = account(user).driver;
            for (String k : new String[]{"realName", "driverNo", "drivingModel", "receiveDate", "termOfValidity", "fileNumber"}) {
                driver.put(k, nz(p.get(k)).trim());
            }
            driver.put("driverPageUrl", pictureUrl(user, "driver"));
            driver.put("driverSubPageUrl", p.get("backPic") == null ? "" : pictureUrl(user, "driverSub"));
            user.driverStatus = "1";
            account(user).driverRejectCause = "";
            return null;
        }

        synchronized JsonElement driverInfo(BackendState.User user) {
            Account a = account(user);
            if (a.driver.isEmpty()) {
                throw new BackendState.BackendError("暂无驾驶证信息");
            }
            JsonObject info = new JsonObject();
            for (Map.Entry<String, String> e : a.driver.entrySet()) {
                info.addProperty(e.getKey(), e.getValue());
            }
            info.addProperty("customerId", String.valueOf(user.id));
            info.addProperty("status", user.driverStatus);
            info.addProperty("rejectCause", a.driverRejectCause);
            JsonObject data = new JsonObject();
            data.add("driverInfo", info);
            return data;
        }

        synchronized JsonElement uploadVehicle(BackendState.User user, Map<String, String> p) {
            if ("1".equals(user.customerVehicleStatus) || "2".equals(user.customerVehicleStatus)) {
                throw new BackendState.BackendError("车辆信息已提交");
            }
            require(p, "realName", "请输入车主姓名");
            require(p, "licencePlate", "请输入车牌号");
            require(p, "vehicleIdentificationNumber", "请输入车辆识别代号");
            require(p, "engineNumber", "请输入发动机号");
            require(p, "useType", "请选择使用性质");
            require(p, "vehicleRegistrationDate", "请选择注册日期");
            require(p, "pic", "请上传行驶证正面");
            require(p, "backPic", "请上传行驶证副页");
            Map<String, String> vehicle = account(user).vehicle;
            for (String k : new String[]{"realName", "drivingLicenseNumber", "licencePlate", "vehicleIdentificationNumber",
                    "engineNumber", "useType", "vehicleRegistrationDate"}) {
                vehicle.put(k, nz(p.get(k)).trim());
            }
            vehicle.put("drivingPermitPhoto", pictureUrl(user, "permit"));
            vehicle.put("drivingPermitDeputyPage", pictureUrl(user, "permitDeputy"));
            long now = System.currentTimeMillis();
            if (!vehicle.containsKey("id")) {
                vehicle.put("id", newId());
                vehicle.put("createTime", time(now));
            }
            vehicle.put("updateTime", time(now));
            user.customerVehicleStatus = "1";
            account(user).vehicleRejectCause = "";
            return null;
        }

        synchronized JsonElement vehicleInfo(BackendState.User user) {
            Account a = account(user);
            if (a.vehicle.isEmpty()) {
                throw new BackendState.BackendError("暂无车辆信息");
            }
            JsonObject data = new JsonObject();
            for (Map.Entry<String, String> e : a.vehicle.entrySet()) {
                data.addProperty(e.getKey(), e.getValue());
            }
            data.addProperty("customerId", String.valueOf(user.id));
            data.addProperty("audit", user.customerVehicleStatus);
            data.addProperty("rejectCause", a.vehicleRejectCause);
            return data;
        }
    }
}
