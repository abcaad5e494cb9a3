/*
 * Stands in for the app's REST backend (see BackendStub): the route table of that stand-in. One
 * line per path the app's Retrofit interfaces use (the interfaces folders under viewmodel, plus
 * the two dynamic paths SignUpActivity passes: trainer-signup/ and verify-trainer-center/).
 *
 * Line format:  path | op | table | key | shape [| extras]      ('#' starts a comment)
 *   path   may end in "?Field=Value": that line serves the calls of the path posting that value.
 *   op     add (store the posted fields: update the record whose key field equals the posted
 *          one, else insert under a new id), del (remove by the posted key; key "-": remove the
 *          records that hold the posted fields), list (read, filtered by the posted fields whose
 *          names end in "Id"), like (a like, or its removal when the user already likes the post),
 *          and login, signup, verify, otp, password, features (accounts).
 *   key    the record field that holds a record's id (and the posted field naming it).
 *   shape  how data is wrapped: rec (one record), list (plain list), obj:Key (object, list under Key).
 *   extras "; "-separated: Target={Field} {Other} copies posted values under the name the reply's
 *          DO reads (Target?=... only where the record has no Target yet); ~Posted=Field reads the posted field against another record field;
 *          ~Posted=Field* keeps the records whose Field holds the posted text (a search);
 *          ~Posted=- leaves a posted field out of the filter; @table:Field fills a written
 *          record with the fields of that table's record having the same Field value;
 *          ^table:Field puts Field of that table's first record agreeing with the posted ids
 *          beside the list of an obj: answer; lists inside an answer: %Key=Posted:Field moves
 *          the listed records whose Field holds the posted value under Key, <Key=table:Field
 *          gives each record under Key the records of that table with the same Field value,
 *          +Key=table (or table.Field, that field's values) puts beside the answer the records of
 *          that table that agree with the posted ids; &Key=table:Field:Posted puts under Key
 *          the first record of that table whose Field holds the posted value of Posted;
 *          *Key=Name:Field/Name:Field turns the records listed under Key into one series per
 *          named field (points: MeasurementId, RecordDate, Value); >Key=Field[:Target=Source]
 *          groups the listed records by Field, each group's records under Key, Target joining
 *          the group's Source values; Message=text is an add's answer message; !name runs the
 *          server rule of that name (Rules: its own work on the posted fields, the written
 *          record and the answer, worked out from what is stored).
 * Written from the interfaces and the DO classes their callbacks convert data to.
 */
package com.elsaro.backendstub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the route table in TABLE into Route objects keyed by path, which load() returns in table
 * order. The first five pipe-separated columns of each line go to the Route constructor, and the
 * extras in the sixth column are sorted by their leading sign into the Route's lists and maps.
 */
final class Routes {

    private Routes() {
    }

    static final String TABLE = """
            post-details/ | list | posts | - | obj:AllPost | ~CustomerUserId=-
            friend-list/ | list | friend-requests | - | obj:AllMembers | ~CustomerUserId=-; ~SearchCustomer=MemberName*; !memberCount; !mutualStatus
            post-like/ | like | likes | RecordId | rec | !likerName
            customer-community-notifications/ | list | community-notifications | - | obj:NotificationList | !notificationCounts
            community-profile/ | list | clients | - | rec | ~ProfileUserId=CustomerUserId; ~CustomerUserId=-; !trainerCommunityProfile
            is-published-post/ | list | posts | - | obj:AllPost | ~ProfileUserId=CustomerUserId; ~CustomerUserId=-; ~Filter=IsPostPublished; !publishedFilter
            followers-list/ | list | friend-requests | - | obj:AllMembers | ~CustomerUserId=-; ~ProfileUserId=RequestTo; ~SearchCustomer=MemberName*; !memberCount; !mutualStatus
            following-list/ | list | friend-requests | - | obj:AllMembers | ~CustomerUserId=-; ~ProfileUserId=RequestFrom; ~SearchCustomer=MemberName*; !memberCount; !mutualStatus
            pending-req-list/ | list | friend-requests | - | obj:PendingList | ~CustomerUserId=RequestTo; ~SearchCustomer=MemberName*; !pendingOnly; !memberCount
            confirm-request/ | add | friend-requests | RecordId | rec | !requestAnswered
            send-request/ | add | friend-requests | RecordId | rec | !requestSent
            unfollow-request/ | del | friend-requests | - | rec
            like-list/ | list | likes | - | obj:AllMembers | ~CustomerUserId=-; ~SearchCustomer=MemberName*; !memberCount
            comment-list/ | list | comments | - | obj:AllComments | ~CustomerUserId=-; !commentCounts
            community-hompage/ | list | posts | - | obj:AllPost | ~CustomerUserId=-; !feedCategory
            post-comment/ | add | comments | CommentId | rec | !poster; !commentAdded
            upload-video-post/ | add | posts | PostId | rec | !poster; IsPostPublished=true; LikesCount?=0; CommentsCount?=0; VideoURL={PostVideo}; Post={VideoThumbnail}
            upload-post/ | add | posts | PostId | rec | !poster; IsPostPublished=true; LikesCount?=0; CommentsCount?=0
            community-category-list/ | list | community-categories | - | obj:CategoryList
            community-notification-count/ | list | community-notifications | - | rec | !communityCounts
            comment-delete/ | del | comments | CommentId | rec | !commentDeleted
            delete-post/ | del | posts | PostId | rec
            report-post/ | add | reports | RecordId | rec
            report-comment/ | add | reports | RecordId | rec
            device-token/ | add | device-tokens | TrainerUserId | rec
            get-trainer-gyms/ | list | gyms | - | obj:FitnessCenterList
            trainer-home-api/ | list | home-api | - | rec   # no screen calls it (TrainerInterface.getTrainerHomeScreen has no caller)
            trainer-attendance/ | list | attendance | - | obj:TrainerAttendanceLog | !attendanceWindow
            end-live-sessions/ | add | live-sessions | LiveSessionId | rec
            start-live-sessions/ | add | live-sessions | LiveSessionId | rec | RoomName?=Trainer{TrainerUserId}Session{LiveSessionId}; IsPaidJitsi?=0
            logout-trainer/ | add | logouts | RecordId | rec
            add-trainer-certificate-awards/ | add | trainer-certs | AchivementId | rec | Id={AchivementId}; Image={CertifiedImage}
            delete-trainer-certificate-awards/ | del | trainer-certs | AchivementId | rec
            trainer-edit-profile/ | add | trainer-profiles | TrainerUserId | rec | !keepStored; TrainerName={TrainerFirstName} {TrainerLastName}
            fitness-center-clients/ | list | testimonials | - | obj:ClientTestimonial | ~TrainerId=-; ~TestimonialType=TestimonialType; !trainerTestimonials
            add-trainer-client-testimonial/ | add | testimonials | TestimonialId | rec | Id={TestimonialId}; Image={TestimonialImage}; ShortDescription={Testimonial}
            delete-trainer-client-testimonial/ | del | testimonials | TestimonialId | rec
            fetch-purpose-status-appointments/ | list | appointment-purposes | - | obj:AppoinmentPurpose | +AppointmentStatus=appointment-statuses
            add-trainer-appointment/ | add | appointments | RecordId | rec | !appointment
            add-trainer-leave/ | add | leaves | LeaveId | rec | CanCancel=1; isCancelled=0; Status=Pending
            trainer-leave-lists/ | list | leaves | - | obj:Leaves | !leaveTotals; !leaveRange
            cancel-trainer-leave/ | add | leaves | LeaveId | rec | CanCancel=0; isCancelled=1; Status=Cancelled
            batch-listing/ | list | batches | - | obj:BatchList
            add-batch/ | add | batches | BatchId | rec | !batch
            delete-batch/ | del | batches | BatchId | rec
            fetch-customer-appointment/ | list | appointments | - | obj:Appointments | !checklistShown
            follow-ups-history/ | list | follow-ups | - | obj:FollowUps | ~FollowUpType=FollowUpTypeId; ~FollowUpResponse=FollowUpResponse; ~Convertibility=Convertibility; !followUpRange
            add-follow-ups/ | add | follow-ups | RecordId | rec | @clients:CustomerUserId; !followUpType
            follow-ups-type/ | list | follow-up-types | - | obj:FollowUpTypes | ~CustomerUserId=-
            delete-follow-ups/ | del | follow-ups | RecordId | rec
            fetch-trainer-appointment/ | list | appointments | - | obj:Appointments | !checklistShown
            delete-trainer-appointment/ | del | appointments | RecordId | rec
            assigned-plan-members/ | list | workout-assignments | - | obj:ClientList | ~PlanId=WorkoutPlanId; !planMembers
            assigned-plan-members/?Mode=Diet | list | diet-assignments | - | obj:ClientList | ~PlanId=DietPlanId; !planMembers
            weight-time-round-unit/ | list | weight-units | - | obj:WeightUnit | +TimeUnit=time-units; +Distance=distance-units; +Calories=calories-units; +RoundUnit=round-units
            body-part-list/ | list | categories | - | obj:CategoryList | ~TrainerId=-; +BodyPartsList=body-parts
            fetch-goal-level/ | list | goal-levels | - | obj:WorkoutGoals | +WorkoutLevels=workout-levels; !goalLevelUse
            custom-exercise-list/ | list | custom-exercises | - | obj:CustomExerciseList | ~CategoryId=CategoryTypeId; ~SearchExercise=ExerciseName*; !ownExercises; ~Owner=TrainerUserId
            exercise-by-cat-bodypart/ | list | custom-exercises | - | obj:Exercise List | ~CategoryId=CategoryTypeId; ~WorkoutPlanId=-
            toggle-auto-play/ | add | workout-auto-play | RecordId | rec
            search-exercise/ | list | custom-exercises | - | obj:Exercise List | ~WorkoutPlanId=-; ~SearchExercise=CustomerWorkoutExercise*; !exerciseFilters
            search-customer-exercise/ | list | custom-exercises | - | obj:Exercise List | ~CustomerUserId=-
            create-custom-exercise/ | add | custom-exercises | ExerciseId | rec | @body-parts:BodyPartId; ExerciseBodyPart?={BodyPartName}; CustomerWorkoutExercise={ExerciseName}; CustomerWorkoutExerciseId={ExerciseId}; CustomerWorkoutExerciseBodyPart={BodyPartName}; ExerciseDescription={Description}; ExerciseTips={Tips}; ExerciseInstructions={Instructions}; ExerciseImage={Image}; ExerciseVideoURL={ExerciseVideo}; VideoURL={ExerciseVideo}; YoutubeVideoLink={VideoLink}; !createdToday
            add-single-customer-workout/ | add | workout-exercises | CustomerWorkoutId | rec | CustomerWorkoutDay={DaysCount}; CustomerWorkoutSequence={Seq}; @custom-exercises:ExerciseId; DayOfWeek=Day {DaysCount}; CustomerWorkoutExerciseId?={ExerciseId}; CustomerWorkoutExercise?={ExerciseName}; ExerciseGif?={ExerciseImage}
            copy-from-day-to-day/ | add | workout-copies | RecordId | rec | !copyWorkoutDay
            single-customer-workout/ | add | customer-workout-exercises | CustomerWorkoutId | rec | CustomerWorkoutDay={CustomerWorkoutDayValue}; CustomerWorkoutSequence={Seq}; @custom-exercises:ExerciseId; CustomerWorkoutExerciseId?={ExerciseId}; CustomerWorkoutExercise?={ExerciseName}; ExerciseGif?={ExerciseImage}; DayOfWeek?={CustomerWorkoutDayValue}; DayOfWeekValue={CustomerWorkoutDayCount}
            fetch-customer-workout-days/ | list | customer-workout-exercises | - | obj:CustomerWorkoutData | >WorkoutData=CustomerWorkoutDayCount:CustomerWorkoutNames=CustomerWorkoutExerciseBodyPart; !clientWorkoutPlan
            fetch-customer-workout-exercise/ | list | customer-workout-exercises | - | obj:CustomerWorkoutExercise | ~CustomerWorkoutDay=CustomerWorkoutDayCount; !bodyPartFilters
            custom-exercise-delete/ | del | custom-exercises | CustomExerciseId | rec | ~CustomExerciseId=ExerciseId
            delete-single-customer-workout/ | del | workout-exercises | CustomerWorkoutId | rec
            create-workout-plan/ | add | workout-plans | WorkoutPlanId | rec | WorkoutPlanTotalDays={TotalDays}; WorkoutPlanDaysInAWeek={NumberOfDays}; WorkoutPlanGoalId={GoalId}; WorkoutPlanLevelId={LevelId}; IsPublic?=0; !newWorkoutPlan
            create-customer-workout-plan/ | add | workout-plans | WorkoutPlanId | rec | !ownWorkoutPlan; WorkoutPlanGoalId={GoalId}; WorkoutPlanLevelId={LevelId}; IsPublic?=0; !newWorkoutPlan
            trainer-workout-plans/ | list | workout-plans | - | obj:WorkoutPlans | ~SearchPlan=WorkoutPlanName*; !workoutPlanStatus
            workout-plans-exercises/ | list | workout-exercises | - | obj:CustomerWorkoutData | >WorkoutData=CustomerWorkoutDay:TotalBodyPart=CustomerWorkoutExerciseBodyPart; !workoutPlanDays
            assign-workout-plans/ | add | workout-assignments | RecordId | rec | ScheduleId={RecordId}; @workout-plans:WorkoutPlanId; @clients:CustomerUserId; AssignedDate={StartDate}; !assignWorkoutPlan
            custom-add-sets/ | add | sets | RecordId | rec
            plan-add-sets/ | add | sets | RecordId | rec
            fetch-plan-sets/ | list | sets | - | obj:Sets
            fetch-custom-sets/ | list | sets | - | obj:Sets
            delete-plan-sets/ | del | sets | RecordId | rec
            delete-custom-sets/ | del | sets | RecordId | rec
            delete-customer-workout/ | del | customer-workout-exercises | - | rec | ~CustomerWorkoutId=-; !workoutDeleted
            delete-all-workout-exercise/ | del | workout-exercises | - | rec | ~WorkOutPlanId=WorkoutPlanId; ~DayCount=DaysCount
            record-exercise/ | add | exercise-records | RecordId | rec | CheckedInId={CheckinId}; !recordDate
            record-exercise-logs/ | list | exercise-records | - | obj:RecordLogs | +PoundageUnits=weight-units; +TimeUnits=time-units; &ExerciseDetails=customer-workout-exercises:CustomerWorkoutExerciseId:ExerciseId
            record-exercise-delete/ | del | exercise-records | RecordId | rec
            check-out/ | add | checkins | CheckInId | rec | CheckedOut=1; IsCheckedIn=0; CheckedInId={CheckInId}; !closeCheckIn
            delete-workout-diet-plans/ | del | workout-plans | DeleteId | rec | ~DeleteId=WorkoutPlanId
            delete-workout-diet-plans/?TypePlan=DietPlan | del | diet-plans | DeleteId | rec | ~DeleteId=DietPlanId
            delete-workout-diet-plans/?TypePlan=WorkoutPlanExercise | del | workout-exercises | DeleteId | rec | ~DeleteId=CustomerWorkoutId
            delete-workout-diet-plans/?TypePlan=MealItem | del | meal-items | DeleteId | rec | ~DeleteId=ItemId
            delete-workout-diet-plans/?TypePlan=Meal | del | meals | DeleteId | rec | ~DeleteId=MealId
            add-day-notes/ | add | workout-day-notes | RecordId | rec
            workout-secondary-name/ | add | workout-day-names | RecordId | rec
            update-workout-pdf/ | add | workout-plans | WorkoutPlanId | rec | PDFLink={PdfLink}
            request-to-make-it-public/ | add | workout-plans | WorkoutPlanId | rec | RequestedPublic={MakeRequest}
            exercise-filter/ | list | exercise-filter | - | rec   # generated, not checked by hand
            delete-bodypart-category/ | del | categories | TypeId | rec
            add-bodypart-category/ | add | categories | TypeId | rec | CategoryId={TypeId}; CategoryName={Name}; IsSelf=1
            delete-goal-level/ | del | goal-levels | TypeId | rec
            delete-goal-level/?Type=level | del | workout-levels | TypeId | rec
            add-goal-level/ | add | goal-levels | TypeId | rec | Id={TypeId}; WorkoutGoalId={TypeId}; WorkoutGoalName={Name}; IsSelf=1
            add-goal-level/?Type=level | add | workout-levels | TypeId | rec | Id={TypeId}; WorkoutLevelId={TypeId}; WorkoutLevelName={Name}; IsSelf=1
            diet-item-listing/ | list | food-items | - | obj:DietList | ~MealId=-; ~CustomerUserId=-; ~SearchTerm=ItemName*; ~IsRecipe=IsRecipe
            trainer-diet-plans-meals/ | list | meals | - | obj:DietPlanList | <MealItems=meal-items:MealId; !dietPlanClients
            meal-units/ | list | meal-units | - | obj:MealUnits | +PrimarySource=primary-sources
            add-master-meal-items/ | add | food-items | MasterItemId | rec | ~ItemId=MasterItemId; !newFood; IsVeg={FoodType}
            add-meal-items/ | add | meal-items | ItemId | rec | RecordId={LogRecordId}   # a trainer's item has no log record until the client logs it
            add-customer-meal-items/ | add | meal-items | ItemId | rec | RecordId={LogRecordId}   # as add-meal-items/
            fetch-diet-category/ | list | diet-categories | - | obj:DietCategory
            copy-to-diet-plan/ | add | diet-copies | RecordId | rec | !dietCopied
            delete-master-meal-items/ | del | food-items | MasterItemId | rec
            add-meal/ | add | meals | MealId | rec | MealNotes={Notes}; CustomerUserId={CustomerUserId}   # a plan's meal is no client's
            change-meal-info/ | add | meals | MealId | rec | MealNotes={Notes}
            add-day-meal-notes/ | add | diet-days | DayId | rec | DayNotes={Notes}
            add-day-meal-notes/?DayId= | add | diet-plan-notes | DietPlanId | rec | !planNote
            delete-customer-meal/ | del | meals | MealId | rec
            delete-customer-meal-item/ | del | meal-items | ItemId | rec
            create-trainer-custom-diet-plan/ | add | diet-plans | DietPlanId | rec | DietPlanTotalDays=; DietPlanDaysInAWeek={NumberOfDays}; DietPlanGoalId={GoalId}; DietPlanLevelId={LevelId}; IsAssigned?=0; AssignClientCount?=0; !newDietPlan   # no TotalDays: the form's total goes as the first of two NumberOfDays, the last (the week's days) is kept
            create-meal-plan/ | add | diet-plans | DietPlanId | rec | DietPlanTotalDays={TotalDays}; DietPlanDaysInAWeek={NumberOfDays}; DietPlanGoalId={GoalId}; DietPlanLevelId={LevelId}; IsAssigned?=0; AssignClientCount?=0; !newDietPlan
            add-calorie-budget/ | add | calorie-budgets | RecordId | rec
            request-to-make-diet-public/ | add | diet-plans | DietPlanId | rec | RequestedPublic={MakeRequest}
            assign-diet-plans/ | add | diet-assignments | RecordId | rec | ScheduleId={RecordId}; @diet-plans:DietPlanId; !dietAssigned; IsAssignedByTrainer=1; AssignedDate={StartDate}
            customer-diet-plan/ | list | meals | - | obj:DietPlanList | <MealItems=meal-items:MealId; ^diet-assignments:IsAssignedByTrainer; !clientDietPlan
            trainer-diet-days/ | list | diet-days | - | obj:DietPlanDays | !dietPlanDays
            reciepe-details/ | list | food-items | - | obj:DietList
            trainer-diet-plans/ | list | diet-plans | - | obj:DietPlanList | ~SearchPlan=DietPlanName*; !dietPlanStatus
            fitness-center-info/trainer-feedback/ | add | feedback | RecordId | rec
            fetch-custom-form/ | list | custom-form-questions | - | obj:QuestionList | ~CustomerUserId=-; ~TrainerUserId=-; !customFormAnswers
            submit-custom-form/ | add | custom-forms | RecordId | rec
            custom-form-history/ | list | custom-forms | - | obj:FormHistory | !formHistoryDates
            membership-plans/ | list | membership-plans | - | obj:MembershipPlans
            fitness-center-subscription-category/ | list | fc-services | - | obj:MembershipsCategory
            fitness-center-info/ | list | fitness-centers | - | rec
            fitness-center-info/rules/ | list | fc-rules | - | obj:RulesList
            fitness-center-info/notices/ | list | fc-notices | - | obj:NoticeList
            fitness-center-trainer-profile/ | list | trainer-profiles | - | rec | !trainerProfile
            add-subscription/ | add | subscriptions | SubscriptionId | rec | !subscriptionAdded
            make-payment/ | add | subscriptions | SubscriptionId | rec | !paymentMade
            trainer-check-In-check-out/ | add | attendance | RecordId | rec | +Rules=gym-rules.Rule; +Tips=gym-tips.Tip; !checkInOut
            send-chat-invite/ | add | chat-users | RecordId | rec
            chat-users-list/ | list | chat-users | - | list
            update-chat-id/ | add | chat-users | RecordId | rec
            forgot-password/ | otp | accounts | - | rec
            verify-otp/ | add | otp-checks | RecordId | rec
            change-password/ | password | accounts | - | rec
            trainer-login/ | login | accounts | - | rec
            check-trainer-features/ | features | features | - | rec
            water-intake-tracker/ | list | water-intake | - | obj:Analysis | !waterTracker
            set-water-target/ | add | water-intake | RecordId | rec | Type=target
            log-water-intake/ | add | water-intake | RecordId | rec | Type=log
            customer-diet-plan-analysis/ | list | diet-logs | - | obj:CaloriesBreakdown | !dietAnalysis
            customer-diet-logs/ | list | diet-logs | - | obj:Logs | !dietLogDays
            trainer-notifications/ | list | trainer-notifications | - | obj:NotificationList
            medical-history-list/ | list | medical-history | - | obj:MedicalHistoryPointers | !medicalHistory
            medical-history-pointers/ | list | medical-history-pointers | - | obj:MedicalHistoryPointers   # generated, not checked by hand
            medical-history-submit-details/ | add | medical-history | MedicalHistoryId | rec | !medicalHistory
            delete-medical-history-list/ | del | medical-history | MedicalHistoryId | rec
            trainer-profile-pic-upload/ | add | trainer-profiles | TrainerUserId | rec | TrainerProfilePic={ProfilePic}
            trainer-cover-pic-upload/ | add | trainer-profiles | TrainerUserId | rec | TrainerCoverPic={CoverPic}
            customer-profile-stats/ | list | checkins | - | obj:CompetativeStats | !profileStats
            exercise-graph/ | list | exercise-records | - | obj:VolumeGraphs | !exerciseGraph
            bodypart-date-logs/ | list | bodypart-logs | - | obj:BodyPartSessionsLog | !logWindow; !latestFirst
            category-checkin-logs/ | list | bodypart-logs | - | obj:BodyPartSessionsLog | !logWindow; !latestFirst
            checkin-logs/ | list | bodypart-logs | - | obj:BodyPartSessionsLog | !logWindow; !latestFirst
            workout-date-logs/ | list | bodypart-logs | - | rec | ~CategoryId=-; !sessionCounts
            customer-profile-pic-upload/ | add | clients | CustomerUserId | rec | CustomerProfilePic={ProfilePic}; ClientProfilePic={ProfilePic}
            set-steps-target/ | add | steps | RecordId | rec | Type=target
            sleep-tracker/ | list | sleep | - | obj:Analysis | ^sleep-summary:TodaysSleepMinutes; ^sleep-summary:AverageSleepMinutes
            log-sleep-hours/ | add | sleep | RecordId | rec
            step-count-tracker/ | list | steps | - | obj:Analysis | ^steps-summary:TodayStep
            accept-reject-pt-session/ | add | pt-requests | SessionId | rec | RequestStatus={Response}; !ptSubscriptions
            customer-register/ | add | clients | CustomerUserId | rec | !clientRegistered; CustomerFirstName={FirstName}; CustomerLastName={LastName}; ClientFirstName={FirstName}; ClientLastName={LastName}; CustomerDOB={DOB}; CustomerUserName={FirstName} {LastName}; CustomerName={FirstName} {LastName}; Id={CustomerUserId}; CustomerId={CustomerUserId}; IsActive=1
            add-customer-info-form/ | add | customer-forms | CustomerUserId | rec
            add-physio-form/ | add | physio-forms | CustomerUserId | rec
            add-reminder/ | add | reminders | ReminderId | rec
            add-measurements/ | add | measurements | MeasurementId | rec | IsAllowed=1
            fetch-checklist-form/ | list | checklist-forms | - | obj:CheckListForm
            add-customer-session/ | add | sessions | SessionId | rec
            delete-session/ | del | sessions | SessionId | rec
            delete-session-log/ | del | sessions | - | rec
            customer-session-log/ | list | sessions | - | obj:CustomerSessionLogList
            start-customer-session/ | add | sessions | SessionId | rec
            customer-diet-history/ | list | diet-assignments | - | obj:DietPlanList | ~SearchPlan=DietPlanName*; !started; !dietPlanStatus
            customer-workout-plan-history/ | list | workout-assignments | - | obj:WorkoutPlans | ~SearchPlan=WorkoutPlanName*; !started; !workoutPlanStatus
            delete-added-client/ | del | clients | CustomerUserId | rec
            delete-measurement/ | del | measurements | MeasurementId | rec
            delete-reminder/ | del | reminders | ReminderId | rec
            delete-schedule-workout-diet-history/ | del | workout-assignments | ScheduleId | rec
            delete-schedule-workout-diet-history/?Type=diet | del | diet-assignments | ScheduleId | rec
            delete-measurements/ | del | measurements | MeasurementId | rec
            edit-customer-profile/ | add | clients | CustomerUserId | rec | !keepStored; ClientFirstName={CustomerFirstName}; ClientLastName={CustomerLastName}; CustomerUserName={CustomerFirstName} {CustomerLastName}; CustomerName={CustomerFirstName} {CustomerLastName}
            fetch-session-category/ | list | session-categories | - | obj:CategoryList | ~TrainerId=-
            cardio-stats/ | list | exercise-records | - | obj:BodyPartSession | !cardioStats
            trainer-customer-checkin/ | add | checkins | CheckInId | rec | CheckedInId={CheckInId}; IsCheckedIn=1; !checkInTime
            fitness-center-trainers-clients/ | list | clients | - | obj:TrainerClient | ^features:CanAddClient; !trainerClients; +SortList=client-list-filters
            client-measurements/ | list | measurements | - | obj:ClientMeasurements | ~UserId=-; !measurementGaps
            examplegym-customer-profile/ | list | customer-forms | - | rec
            single-membership-info/ | list | subscriptions | - | rec | !subscriptionDetails
            customer-subscriptions/ | list | subscriptions | - | obj:CustomerSubscriptions
            search-customer/ | list | clients | - | obj:GymClient | ~SearchList=-; ~ClientListFilter=-; ~TrainerId=-; ~BatchId=-; !gymSearch; +SortList=client-filters
            customer-pt-sessions/ | list | subscriptions | - | obj:PTCustomerSubscriptions | !ptSubscriptions
            physio-form-info/ | list | physio-forms | - | rec
            customer-profile/ | list | clients | - | rec | ~TrainerId=-; !clientProfile; !openCheckIn
            request-pt-session-list/ | list | pt-requests | - | obj:PTRequests
            running-analysis/ | list | running-analysis | - | obj:BodyPartSession
            body-part-stats/ | list | exercise-records | - | obj:BodyPartSession | !bodyPartStats
            pt-session-list/ | list | pt-requests | - | obj:PTSessions | !ptSessionType
            progress-comparison-measurement/ | list | measurements | - | obj:FirstDate | !measurementComparison
            notify-customer-about-plan/ | add | plan-notices | RecordId | rec | Message=The client has been notified about the plan.
            subscription-order-summary/ | list | subscriptions | - | obj:Installments | !orderSummary
            pt-payment-history/ | list | subscriptions | - | obj:PaymentHistory | ~TrainerId=-; !paymentHistory
            schedule-diet-history/ | list | diet-assignments | - | obj:DietPlanList | ~SearchPlan=DietPlanName*; !scheduled; !dietPlanStatus
            schedule-workout-history/ | list | workout-assignments | - | obj:WorkoutPlans | ~SearchPlan=WorkoutPlanName*; !scheduled; !workoutPlanStatus
            send-app-link/ | add | app-links | RecordId | rec
            customer-bmi-graph/ | list | measurements | - | obj:ClientMeasurements
            list-customer-bmi/ | list | measurements | - | obj:ClientMeasurements
            clients-expiring-plans/ | list | clients | - | obj:TrainerClient | ~TrainerId=-; ~TrainerUserId=-; !expiringPlans
            customer-measurement-graphs/ | list | measurements | - | obj:MeasurementGraphs | *MeasurementGraphs=Weight(Kg):WeightKG/Body fat(%):BodyFat/Chest(cm):Chest/Waist(cm):Waist/Hips(cm):Hips/Thighs(cm):Thighs/Upper arm(cm):UpperArm/Neck(cm):Neck/Shoulder(cm):Shoulder
            reminder-list/ | list | reminders | - | obj:ReminderList
            customer-weight-graph/ | list | measurements | - | obj:ClientMeasurements
            list-customer-weight/ | list | measurements | - | obj:ClientMeasurements
            request-pt-session/ | add | pt-requests | SessionId | rec | @session-categories:ServiceId; RequestStatus=Requested; Title={ServiceName}; RequestTime={SessionDate}; NoShowButton=0
            submit-checklist-form/ | add | checklist-answers | RecordId | rec
            fitness-home-screen-api/ | list | fitness-home-screen-api | - | obj:CustomerActiveCategories | !lastWorkout; +SponsoredFeed=announcements   # the client's active categories, last workout and announcements
            record-seesion-n-bodypart/ | list | record-seesion-n-bodypart | - | obj:BodyParts | ^record-session-info:ShowGymWorkout; +CustomerActiveCategories=fitness-home-screen-api
            log-bodypart/ | add | bodypart-logs | RecordId | rec | !logDate
            other-fitness/ | list | other-fitness | - | obj:CustomerWorkoutExercise | ~StartTime=-; ~EndTime=-; !otherFitnessTimer; ^other-fitness-info:ScreenTitle; ^other-fitness-info:NextScheduleTitle; ^other-fitness-info:NextSchedule; ^other-fitness-info:FeedTitle
            tips/ | list | tips | - | rec   # generated, not checked by hand
            fetch-customer-workout/ | list | workout | - | rec   # generated, not checked by hand
            fetch-exercise/ | list | exercise-library | - | obj:Workouts | ~BodyPartId=-; ~CheckInId=-; !pickedExercises; !bodyPartFilters   # ExercisesActivity: getWorkouts, getExercisesToLog, getExercises (ExercisesDO)
            single-workout/ | list | workout | - | rec | !exerciseDetails   # WorkoutDetailsActivity (WODetailsDO): the exercise stored under the posted CustomerWorkoutExerciseId
            previous-record-exercise/ | list | exercise-records | - | obj:PreviousRecordLogs | %CurrentRecordLogs=CheckInId:CheckinId; +PoundageUnits=weight-units; +TimeUnits=time-units; +DistanceUnits=distance-units; +CaloriesUnits=calories-units; !exerciseRecord
            fetch-exercisetype-bodyparts/ | list | exercisetype-bodyparts | - | obj:BodyParts | ^workout-today:isPersonlized; ^workout-today:IsRestDay; ^workout-today:TodaysBodyPartWorkout; !lastWorkout
            delete-diary-item/ | del | diary | DiaryId | rec
            load-diary/ | list | diary | - | obj:Diary | ~Type=Type; !diaryNotes
            add-new-item-in-diary/ | add | diary | DiaryId | rec | !diaryNotes
            add-dairy-note/ | add | diary | DiaryId | rec | !diaryNotes
            blogs/ | list | blogs | - | rec   # generated, not checked by hand
            terms-conditions-list/ | list | terms-conditions | - | rec   # generated, not checked by hand
            terms-conditions-acceptance/ | add | terms-acceptances | RecordId | rec
            customer-checkout-details/ | list | checkins | - | rec | ~CheckedInId=CheckInId; +Rules=gym-rules.Rule; +Tips=gym-tips.Tip; !sessionSummary
            announcements/ | list | announcements | - | obj:SponsoredFeed | !screenName
            trainer-signup/ | signup | accounts | - | rec
            verify-trainer-center/ | verify | accounts | - | rec
            """;

    /** Parses TABLE into path -> route. */
    static Map<String, BackendStub.Route> load() {
        Map<String, BackendStub.Route> routes = new LinkedHashMap<>();
        for (String line : TABLE.split("\n")) {
            // Everything from the first '#' on is dropped, so no column or extra, including a
            // Message text, can contain '#'.
            int hash = line.indexOf('#');
            String s = (hash < 0 ? line : line.substring(0, hash)).trim();
            if (s.isEmpty()) {
                continue;
            }
            // Only columns 0 to 5 are read, so a '|' inside the extras would start a seventh
            // column whose text is ignored.
            String[] p = s.split("\\|");
            if (p.length < 5) {
                throw new IllegalStateException("route line needs 5 columns: " + line);
            }
            // The first column is passed with any "?Field=Value" suffix, so
            // "assigned-plan-members/?Mode=Diet" and "assigned-plan-members/" are loaded as two
            // separate routes.
            BackendStub.Route r = new BackendStub.Route(p[0].trim(), p[1].trim(), p[2].trim(), p[3].trim(), p[4].trim());
            if (p.length > 5) {
                // Because the extras are split on ';', no extra, not even a Message text, can hold
                // a semicolon. Empty pieces left by a trailing ';' have no '=' and are skipped
                // further down.
                for (String extra : p[5].split(";")) {
                    String e = extra.trim();
                    int eq = e.indexOf('=');
                    // The '^' and '@' checks come before the '=' checks because these entries
                    // carry no '='. For example, "^sleep-summary:TodaysSleepMinutes" gives
                    // wrapFrom {"sleep-summary", "TodaysSleepMinutes"}.
                    if (e.startsWith("^") && e.contains(":")) {
                        r.wrapFrom.add(new String[]{e.substring(1, e.indexOf(':')).trim(), e.substring(e.indexOf(':') + 1).trim()});
                        continue;
                    }
                    if (e.startsWith("@") && e.contains(":")) {
                        r.joins.put(e.substring(1, e.indexOf(':')).trim(), e.substring(e.indexOf(':') + 1).trim());
                        continue;
                    }
                    // "<MealItems=meal-items:MealId" gives nested {"MealItems", "meal-items",
                    // "MealId"}. "%CurrentRecordLogs=CheckInId:CheckinId" gives splits
                    // {"CurrentRecordLogs", "CheckInId", "CheckinId"}. Any third ':' part is
                    // ignored.
                    if (eq > 0 && (e.startsWith("%") || e.startsWith("<")) && e.indexOf(':', eq) > 0) {
                        String[] v = e.substring(eq + 1).split(":");
                        (e.startsWith("%") ? r.splits : r.nested).add(new String[]{e.substring(1, eq).trim(), v[0].trim(), v[1].trim()});
                        continue;
                    }
                    if (eq > 0 && e.startsWith(">")) {
                        // Splitting on ':' and '=' turns
                        // "CustomerWorkoutDayCount:CustomerWorkoutNames=CustomerWorkoutExerciseBodyPart"
                        // into three parts, stored as Field, Target and Source. With fewer than
                        // three parts, Target and Source stay null. Only the whole value is
                        // trimmed, not each part.
                        String[] v = e.substring(eq + 1).trim().split("[:=]");
                        r.groups.add(new String[]{e.substring(1, eq).trim(), v[0], v.length > 2 ? v[1] : null, v.length > 2 ? v[2] : null});
                        continue;
                    }
                    if (eq > 0 && e.startsWith("*")) {
                        // The whole series text, such as "Weight(Kg):WeightKG/Body
                        // fat(%):BodyFat/...", is stored without being split.
                        r.series.add(new String[]{e.substring(1, eq).trim(), e.substring(eq + 1).trim()});
                        continue;
                    }
                    if (eq > 0 && e.startsWith("&")) {
                        // "&ExerciseDetails=customer-workout-exercises:CustomerWorkoutExerciseId:ExerciseId"
                        // gives {"ExerciseDetails", "customer-workout-exercises",
                        // "CustomerWorkoutExerciseId", "ExerciseId"}. With fewer than three ':'
                        // parts, reading v[1] or v[2] throws ArrayIndexOutOfBoundsException while
                        // the table loads.
                        String[] v = e.substring(eq + 1).trim().split(":");
                        r.objects.add(new String[]{e.substring(1, eq).trim(), v[0], v[1], v[2]});
                        continue;
                    }
                    if (eq > 0 && e.startsWith("+")) {
                        // "+Rules=gym-rules.Rule" gives {"Rules", "gym-rules", "Rule"}, and
                        // "+TimeUnit=time-units" gives {"TimeUnit", "time-units", null}.
                        String[] v = e.substring(eq + 1).trim().split("\\.");
                        r.beside.add(new String[]{e.substring(1, eq).trim(), v[0], v.length > 1 ? v[1] : null});
                        continue;
                    }
                    if (e.startsWith("!")) {
                        r.rules.add(e.substring(1).trim());
                        continue;
                    }
                    // The message is everything after the first '=', so the text may itself
                    // contain '='.
                    if (e.startsWith("Message=")) {
                        r.message = e.substring(eq + 1).trim();
                        continue;
                    }
                    // Entries still without '=' at this point are dropped silently, such as blank
                    // pieces or a '^' or '@' entry lacking ':'.
                    if (eq < 0) {
                        continue;
                    }
                    // Both maps are keyed by the text before the first '=', so a key repeated on
                    // one line keeps its last value. A copy written "LikesCount?=0" is stored
                    // under "LikesCount?" with the '?' kept, and "DietPlanTotalDays=" stores an
                    // empty value.
                    if (e.startsWith("~")) {
                        r.match.put(e.substring(1, eq).trim(), e.substring(eq + 1).trim());
                    } else {
                        r.copies.put(e.substring(0, eq).trim(), e.substring(eq + 1).trim());
                    }
                }
            }
            // A later line with the same path would replace the earlier route, and the
            // LinkedHashMap would keep the earlier line's place in the iteration order.
            routes.put(r.path, r);
        }
        return routes;
    }
}
